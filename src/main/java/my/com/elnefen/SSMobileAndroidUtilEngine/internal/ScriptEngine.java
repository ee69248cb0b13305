package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;

/**
 * A named JavaScript scope on Rhino (the check-digit scripts): scripts evaluated into one engine
 * see each other's functions. Rhino runs interpreted, as Android cannot load generated classes.
 */
public final class ScriptEngine {

    private static final Map<String, ScriptEngine> engines = new HashMap<>();

    private final String name;

    private final Scriptable scope;

    private ScriptEngine(String name) {
        this.name = name;
        Context context = enter();
        try {
            scope = context.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static synchronized ScriptEngine getOrCreate(String name) {
        ScriptEngine engine = engines.get(name);
        if (engine == null) {
            engine = new ScriptEngine(name);
            engines.put(name, engine);
        }
        return engine;
    }

    /**
     * @return the script's value, or null when the script does not run (syntax or runtime error)
     */
    public ScriptValue evaluateString(String source) {
        Context context = enter();
        try {
            return new ScriptValue(context.evaluateString(scope, source, name, 1, null));
        } catch (RhinoException e) {
            return null;
        } finally {
            Context.exit();
        }
    }

    public void evaluateStream(InputStream stream) throws IOException {
        Context context = enter();
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            context.evaluateReader(scope, reader, name, 1, null);
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context context = Context.enter();
        context.setOptimizationLevel(-1);
        return context;
    }
}
