package my.com.elnefen.SSMobileHttpEngine.integration;

/**
 * Transport behind HttpHandler: HttpURLConnection (default) or OkHttp.
 */
public enum HttpHandlerType {
    HttpHandlerTypeDefault,
    HttpHandlerTypeOKHttp
}
