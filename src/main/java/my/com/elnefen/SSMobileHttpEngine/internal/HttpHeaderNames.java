/*
 * Package-private, non-instantiable holder of HTTP header and cookie name constants for this
 * package.
 */
package my.com.elnefen.SSMobileHttpEngine.internal;

final class HttpHeaderNames
{
    // Prevent instantiation
    private HttpHeaderNames()
    {
    }

    public static final String  contentType         = "Content-Type";
    public static final String  cookie              = "Cookie";
    public static final String  contentLength       = "Content-Length";
    public static final String  pragma              = "Pragma";
    public static final String  cacheControl        = "Cache-Control";
    /**
     * These last two are cookie names, not header names.
     */
    public static final String  sessionId           = "JSESSIONID";
    public static final String  zToken              = "ztoken";
}
