package cn.com.jallatec.module_car.entity;

/**
 * Supplies shared device type and operator strings as mutable static fields.
 */
public class XChangeConstant {
    public static String DEVICE_TYPE = "mobile";
    public static String OPERATOR = "GEELY";
}
