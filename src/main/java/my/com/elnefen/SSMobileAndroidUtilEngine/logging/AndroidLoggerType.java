package my.com.elnefen.SSMobileAndroidUtilEngine.logging;

/**
 * The three logger kinds AndroidLoggerFactory hands out, each with its own console/file switches.
 */
public enum AndroidLoggerType {
    NormalLogger,
    CoreLogger,
    PerformanceLogger
}
