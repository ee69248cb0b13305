package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer: the app's envelope {code, msg, data} (module_base ApiResult, core ApiResult and the
 * SDK's ApiResult all read code 200 as success).
 */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final int status;
    public final String json;
    public final String contentType;
    /** A body sent as these bytes (a file) instead of json; null otherwise. */
    public final byte[] bytes;

    private Reply(int status, String json) {
        this(status, json, "application/json; charset=utf-8", null);
    }

    private Reply(int status, String body, String contentType, byte[] bytes) {
        this.status = status;
        this.json = body;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public static Reply ok(Object data) {
        return envelope(200, "success", data);
    }

    public static Reply fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    public static Reply envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return new Reply(200, GSON.toJson(m));
    }

    /** A body outside the envelope (for clients that read a bare value). */
    public static Reply raw(int status, Object body) {
        return new Reply(status, GSON.toJson(body));
    }

    /** A web page (text/html) instead of a JSON body. */
    public static Reply page(String html) {
        return new Reply(200, html, "text/html; charset=utf-8", null);
    }

    /** A file's bytes as they are. */
    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(200, null, contentType, bytes);
    }
}
