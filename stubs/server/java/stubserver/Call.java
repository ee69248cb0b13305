package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request as a handler sees it. */
public final class Call {
    public final String method;
    /** Path without leading slash and without query, e.g. "app/v1/member/login". */
    public final String path;
    public final String body;
    private final Headers headers;
    private final Map<String, String> query;
    final Map<String, String> pathParams = new HashMap<>();
    private JsonObject json;

    Call(String method, String path, String rawQuery, Headers headers, String body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.query = parseQuery(rawQuery);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /**
     * The token the client sent in its Authorization header: the app's ACO client and the vehicle
     * SDK send "Bearer &lt;token&gt;", the lib_http client the raw token. Null when absent or empty.
     */
    public String token() {
        String value = header("Authorization");
        if (value == null) {
            return null;
        }
        value = value.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            value = value.substring(7).trim();
        }
        return value.isEmpty() ? null : value;
    }

    public String query(String name) {
        return query.get(name);
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** The JSON object body, or an empty object for an empty or non-object body. */
    public JsonObject json() {
        if (json == null) {
            JsonObject parsed = null;
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e != null && e.isJsonObject()) {
                    parsed = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON
            }
            json = parsed != null ? parsed : new JsonObject();
        }
        return json;
    }

    /** A body field as text (numbers and booleans as written); null when absent or null. */
    public String field(String name) {
        JsonElement e = json().get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body field or query parameter that must be present and non-empty; else code 400. */
    public String required(String name) {
        String v = field(name);
        if (v == null) {
            v = query(name);
        }
        if (v == null || v.isEmpty()) {
            throw new Fail(400, name + " is required");
        }
        return v;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
