package stubserver;

/**
 * Thrown by a handler to answer with an error envelope: HTTP 200 with {code, msg}, as the app's
 * backend answers business errors (the app reads the envelope code, see Code.kt).
 */
public class Fail extends RuntimeException {
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
