package my.com.elnefen.SSMobileAndroidUtilEngine.logging;

/**
 * Logger factory exception
 */
public class AndroidLoggerFactoryException extends RuntimeException
{
}
