package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route table: HTTP method plus a path template relative to the server root, without a leading
 * slash. A segment written {name} matches any one segment and is read with
 * {@link Call#pathParam(String)}. Every base URL of the app points at the same root, so paths are
 * written as the Retrofit interfaces name them.
 */
public final class Routes {

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.segments = split(template);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Routes get(String template, Handler handler) {
        return add("GET", template, handler);
    }

    public Routes post(String template, Handler handler) {
        return add("POST", template, handler);
    }

    public Routes put(String template, Handler handler) {
        return add("PUT", template, handler);
    }

    public Routes delete(String template, Handler handler) {
        return add("DELETE", template, handler);
    }

    public synchronized Routes add(String method, String template, Handler handler) {
        String[] segments = split(template);
        for (Route r : routes) {
            if (r.method.equals(method) && String.join("/", r.segments).equals(String.join("/", segments))) {
                throw new IllegalStateException("route registered twice: " + method + " " + template);
            }
        }
        routes.add(new Route(method, template, handler));
        return this;
    }

    /** The handler for this request, with its path parameters filled in; null when none matches. */
    synchronized Handler find(String method, String path, Map<String, String> pathParams) {
        String[] parts = split(path);
        Route best = null;
        Map<String, String> bestParams = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segments.length != parts.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            int literals = 0;
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String s = r.segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), parts[i]);
                } else if (s.equals(parts[i])) {
                    literals++;
                } else {
                    match = false;
                }
            }
            // A literal segment wins over a {name} segment at the same place.
            if (match && literals > bestLiterals) {
                best = r;
                bestParams = params;
                bestLiterals = literals;
            }
        }
        if (best == null) {
            return null;
        }
        pathParams.putAll(bestParams);
        return best.handler;
    }

    /** Whether some route has this path under another method. */
    synchronized boolean knowsPath(String path) {
        for (String method : new String[]{"GET", "POST", "PUT", "DELETE"}) {
            if (find(method, path, new HashMap<>()) != null) {
                return true;
            }
        }
        return false;
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }
}
