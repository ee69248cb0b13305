package my.com.elnefen.SSMobileUtilEngine.logging;

/**
 * Logger used when a logger type has neither console nor file output: every level is off and
 * every message is dropped.
 */
public class DiscardLogger implements Logger {

    @Override
    public void debug(String formatMessage, Object... params) {
    }

    @Override
    public void error(String formatMessage, Object... params) {
    }

    @Override
    public void error(Throwable e, String formatMessage, Object... params) {
    }

    @Override
    public void info(String formatMessage, Object... params) {
    }

    @Override
    public void verbose(String formatMessage, Object... params) {
    }

    @Override
    public void warning(String formatMessage, Object... params) {
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isErrorEnabled() {
        return false;
    }

    @Override
    public boolean isInfoEnabled() {
        return false;
    }

    @Override
    public boolean isVerboseEnabled() {
        return false;
    }

    @Override
    public boolean isWarningEnabled() {
        return false;
    }
}
