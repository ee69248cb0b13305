/*
 * Wraps one Rhino value and converts it to a boolean, number or string through Rhino's static
 * Context converters. A null value or Scriptable.NOT_FOUND gives false, 0 or null instead.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class ScriptValue {

    private Object value;

    public ScriptValue(Object value) {
        this.value = value;
    }

    public boolean toBooleanValue() {
        boolean result = false;
        try {
            result = (value != null && value != Scriptable.NOT_FOUND) ? Context.toBoolean(value): false;
        } catch (ScriptConversionException e) {
        }
        return result;
    }

    public double toNumberValue() {
        double result = 0;
        try {
            // Context.toNumber applies JavaScript conversion, so a non-numeric string yields NaN,
            // not 0.
            result = (value != null && value != Scriptable.NOT_FOUND) ? Context.toNumber(value) : 0;
        } catch (ScriptConversionException e) {
        }

        return result;
    }

    @Override
    public String toString() {
        return (value != null && value != Scriptable.NOT_FOUND) ? Context.toString(value) : null;
    }

}
