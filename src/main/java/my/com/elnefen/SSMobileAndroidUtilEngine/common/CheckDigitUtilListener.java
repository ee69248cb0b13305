package my.com.elnefen.SSMobileAndroidUtilEngine.common;

/**
 * What the check-digit loader asks of its caller: the raw resource of the app's own script, and
 * a new script when the stored one is missing or of another version.
 */
public interface CheckDigitUtilListener {

    int getNativeJSResourceId();

    void checkDigitUtilsRequiredUpdate(CheckDigitUtil checkDigitUtil);
}
