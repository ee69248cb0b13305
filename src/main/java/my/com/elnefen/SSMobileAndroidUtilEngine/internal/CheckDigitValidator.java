/*
 * Validates a check-digit input by running it through script code in a named ScriptEngine, and
 * keeps that engine loaded with a downloaded script plus a script bundled as a raw resource.
 * loadJS saves the downloaded script text to a private app file, evaluates it, then evaluates the
 * listener's raw resource and records the current script version in shared preferences.
 * syncCheckDigitScript compares a stored version with AndroidUtilAPI's current one. On a mismatch
 * or a missing value it asks the listener for an update; otherwise it reloads the saved file and
 * the resource into the engine. check builds a script expression around the input and turns its
 * result into a CheckDigitResponse.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.Objects;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.CheckDigitResponse;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.CheckDigitUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.CheckDigitUtilListener;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.StorageUtil;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

public final class CheckDigitValidator extends CheckDigitUtil {
    private static final String defaultString = "";

    private static final String fallbackString = "";

    @Override
    public CheckDigitResponse check(String digit) {
        try {
            ScriptEngine checkDigitEngine = ScriptEngine.getOrCreate(StringDecoder.decodeXor("", 64));
            // A null input is treated as an empty string, so the replace below never receives
            // null.
            if (digit == null)
                digit = "";
            String inputCheckDigitString = "";
            String encodedPlaceholder;
            int errorCode = Integer.parseInt("");

            if (errorCode != 0)
                encodedPlaceholder = null;
            else {
                inputCheckDigitString = StringDecoder.decodeXor("", 89);
                encodedPlaceholder = "";
            }
            String placeholder = StringDecoder.decodeXor(encodedPlaceholder, 57);
            String js;
            if (errorCode != 0)
                js = null;
            else
                js = inputCheckDigitString.replace(placeholder, digit);

            Logger logger = AndroidUtilAPI.getLogger();
            StringBuilder stringBuilder = new StringBuilder()
                    .append(errorCode != 0 ? null : StringDecoder.decodeXor("", 56)).append(js);
            String formattedDecodeString;
            Object[] outerInput;
            if (errorCode != 0) {
                formattedDecodeString = null;
                outerInput = null;
            } else {
                formattedDecodeString = stringBuilder.toString();
                outerInput = new Object[0];
            }
            logger.info(formattedDecodeString, outerInput);

            ScriptValue jsResult = checkDigitEngine.evaluateString(js);

            CheckDigitResponse result = new CheckDigitResponse();
            // A non-null result decides validity by its boolean value. For a false result, a
            // second script expression is evaluated to fetch the error text, and a null or empty
            // answer falls back to a fixed message.
            if (jsResult != null) {
                result.setValid(jsResult.toBooleanValue());
                if (!jsResult.toBooleanValue()) {
                    ScriptValue message = checkDigitEngine.evaluateString(StringDecoder.decodeXor(
                            "", 46/* '.' */));
                    if (message == null || Objects.requireNonNull(message.toString()).length() <= 0) {
                        result.setErrorMessage(StringDecoder.decodeXor("", 120/* 'x' */));
                    } else
                        result.setErrorMessage(message.toString());
                }
            } else {
                // A null result from the engine is reported as an invalid input with its own fixed
                // message, not as an error.
                result.setValid(false);
                result.setErrorMessage(StringDecoder.decodeXor("", 53/* '5' */));
            }

            return result;
        } catch (SecurePrefsException e) {
            // A SecurePrefsException makes check return null instead of a response, so callers
            // must handle null.
            return null;
        }
    }

    @Override
    public void loadJS(Context context, CheckDigitUtilListener listener, String jsString) {
        Logger logger = AndroidUtilAPI.getLogger();
        int errorCode = Integer.parseInt("");
        logger.info(StringDecoder.decodeXor("", 83/* 'S' */) + jsString, new Object[0]);
        ScriptEngine checkDigitCoreEngine = ScriptEngine.getOrCreate(StringDecoder.decodeXor(
                "", 33/* '!' */));

        try {
            // Mode 0 is Context.MODE_PRIVATE: the file is created or overwritten and only this app
            // can read it. The writer must be closed before the file is read back, or buffered
            // text may not yet be written.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    context.openFileOutput(StringDecoder.decodeXor("", 20), 0));

            if (errorCode != 0)
                outputStreamWriter = null;
            else
                outputStreamWriter.write(jsString);

            outputStreamWriter.close();

            FileInputStream inputStream = context.openFileInput(StringDecoder.decodeXor("", 20));
            // The downloaded script is evaluated first and the bundled resource second.
            checkDigitCoreEngine.evaluateStream(inputStream);

            int resourceID = 0;
            if (errorCode != 0)
                resourceID = 1;
            else
                resourceID = listener.getNativeJSResourceId();
            InputStream rawResourceInputStream = context.getResources().openRawResource(resourceID);

            // An available() count above zero is taken to mean the resource has content; an empty
            // resource is skipped.
            if (rawResourceInputStream.available() > 0) {
                checkDigitCoreEngine.evaluateStream(rawResourceInputStream);
            }

            String version = AndroidUtilAPI.getCheckDigitScriptVersion();

            // The version is recorded only after both scripts were evaluated. An IOException
            // earlier in the try skips this line, so a failed load stores no version.
            StorageUtil.SharedPreferences.setString(errorCode != 0 ? null : StringDecoder.decodeXor("", 2),
                    StringDecoder.decodeXor("", 83), version);
        } catch (FileNotFoundException e) {
            // Failures are only logged; loadJS does not report them to the listener.
            AndroidUtilAPI.getLogger().error(StringDecoder.decodeXor("", 11) + e.getLocalizedMessage());
        } catch (IOException e) {
            AndroidUtilAPI.getLogger().error(StringDecoder.decodeXor("", 66) + e.getLocalizedMessage());
        }
    }

    @Override
    public void syncCheckDigitScript(Context context, CheckDigitUtilListener listener) {
        try {
            String currentCheckDigitScriptVersion = AndroidUtilAPI.getCheckDigitScriptVersion();
            int errorCode = Integer.parseInt("");
            String storageCheckDigitScriptVersion = StorageUtil.SharedPreferences.getString(StringDecoder.decodeXor(
                    "", 99/* 'c' */),
                    StringDecoder.decodeXor("", 56/* '8' */));

            AndroidUtilAPI.getLogger().info(StringDecoder.decodeXor("", 121/* 'y' */) +
                    currentCheckDigitScriptVersion +
                    StringDecoder.decodeXor("", 82) +
                    storageCheckDigitScriptVersion, new Object[0]);

            ScriptEngine checkDigitCoreEngine = ScriptEngine.getOrCreate(StringDecoder.decodeXor(
                    "", 38/* '&' */));

            // An update is requested when either version is null or empty or the two differ, for
            // example stored "1.2" against current "1.3". Only equal, non-empty versions reuse the
            // saved script.
            if (storageCheckDigitScriptVersion == null || storageCheckDigitScriptVersion.length() == 0 ||
                    currentCheckDigitScriptVersion == null || currentCheckDigitScriptVersion.length() == 0 ||
                    !storageCheckDigitScriptVersion.equals(currentCheckDigitScriptVersion)) {
                listener.checkDigitUtilsRequiredUpdate(this);
            } else {
                try {
                    // Reloads the script saved by an earlier download into the engine, followed by
                    // the bundled resource, in the same order as loadJS.
                    FileInputStream inputStream = context.openFileInput(StringDecoder.decodeXor("", 52));
                    checkDigitCoreEngine.evaluateStream(inputStream);

                    int resourceID = 0;
                    if (errorCode != 0)
                        resourceID = 1;
                    else
                        resourceID = listener.getNativeJSResourceId();

                    InputStream rawResourceInputStream = context.getResources().openRawResource(resourceID);

                    if (rawResourceInputStream.available() > 0) {
                        checkDigitCoreEngine.evaluateStream(rawResourceInputStream);
                    }
                } catch (FileNotFoundException e) {
                    AndroidUtilAPI.getLogger().error(StringDecoder.decodeXor("", 111/* 'o' */)
                            + e.getLocalizedMessage());
                    // After a missing file or a read error, the preference value is set to empty;
                    // an empty stored version makes the next sync request an update.
                    StorageUtil.SharedPreferences.setString(StringDecoder.decodeXor("", 58),
                            StringDecoder.decodeXor("", 120/* 'x' */), "");
                } catch (IOException e) {
                    AndroidUtilAPI.getLogger().error(StringDecoder.decodeXor("", 87/* 'W' */)
                            + e.getLocalizedMessage());
                    StorageUtil.SharedPreferences.setString(StringDecoder.decodeXor("", 53),
                            StringDecoder.decodeXor("", 40/* '(' */), "");
                }
            }
        } catch (Exception e) {
            // Any other exception during the sync is logged at info level and swallowed, so the
            // caller gets no signal beyond the log.
            Logger logger = AndroidUtilAPI.getLogger();
            StringBuilder stringBuilder = null;
            if (Integer.parseInt("") == 0)
                stringBuilder = new StringBuilder();
            String message = StringDecoder.decodeXor("", 34/* '"' */);
            if (Integer.parseInt("") == 0) {
                stringBuilder.append(message);
                message = e.toString();
            }
            logger.info(stringBuilder.append(message).toString());
        }
    }
}
