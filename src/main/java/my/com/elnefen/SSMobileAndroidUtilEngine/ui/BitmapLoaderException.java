package my.com.elnefen.SSMobileAndroidUtilEngine.ui;

/**
 * BitmapLoaderException
 */
public class BitmapLoaderException extends RuntimeException
{
}
