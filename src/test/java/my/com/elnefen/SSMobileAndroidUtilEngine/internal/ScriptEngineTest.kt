package my.com.elnefen.SSMobileAndroidUtilEngine.internal

import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The check-digit engine as CheckDigitValidator uses it: the downloaded and the app's scripts are
 * evaluated into one named engine, then an account number is checked against their functions and
 * a failed check reads the script's message. A script that does not run gives no value, which
 * the validator reports as invalid.
 */
class ScriptEngineTest {

    @Test
    fun scriptsLoadedIntoANamedEngineCheckAccountNumbers() {
        val script = "function isValid(no) { return no.length == 4 && no.charAt(3) == '7'; }\n" +
            "var message = 'Invalid account number';"
        ScriptEngine.getOrCreate("checkDigit").evaluateStream(ByteArrayInputStream(script.toByteArray()))

        val engine = ScriptEngine.getOrCreate("checkDigit")
        assertTrue(engine.evaluateString("isValid('1237')")!!.toBooleanValue())
        assertFalse(engine.evaluateString("isValid('1230')")!!.toBooleanValue())
        assertEquals("Invalid account number", engine.evaluateString("message").toString())
        assertNull(engine.evaluateString("isValid("))
        assertNull(ScriptEngine.getOrCreate("other").evaluateString("isValid('1237')"))
    }
}
