package my.com.elnefen.SSMobileAndroidUtilEngine.ui;

/**
 * UIUtilException
 */
public class UIUtilException extends RuntimeException
{
}
