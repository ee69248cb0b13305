/*
 * Sends GET or POST requests through OkHttp for the HttpHandler base class and returns each
 * response body as a string, mapping failures to SSError. All instances share one static builder,
 * one static client and one in-memory cookie jar, so the client built by the latest constructor or
 * pinning call serves every handler. performHttpRequest builds the request from the base class's
 * request headers, may add a certificate pinner to the shared builder and rebuild the client, then
 * executes the call synchronously. It stores the response headers and status code in inherited
 * fields. performDisconnectHTTP cancels every call on that shared client.
 */
package my.com.elnefen.SSMobileHttpEngine.internal;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import my.com.elnefen.SSMobileHttpEngine.HttpAPI;
import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandler;
import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandler$2;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;

import okhttp3.CertificatePinner;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HttpHandler implementation backed by OkHttp, with a per-host cookie store,
 * optional certificate pinning and an optional certificate-bypass mode.
 */
final public class OkHttpHandler extends HttpHandler
{

    /**
     * Media type for every POST body, parsed once when the class loads.
     */
    private static final MediaType mediaType = MediaType.parse(HttpHandler$2.insert("", 36));

    /**
     * Replaced by a fresh build of clientBuilder in each constructor, after pinning and after an
     * SSLException; readers always take the current value of this static field.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Settings persist across constructions: a timeout, trust setting or pinner put here by one
     * handler stays until another call overwrites it.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    /**
     * Set once in the static initializer; every client built from clientBuilder uses this same
     * store.
     */
    private static CookieJar cookieJar;

    static {
        try {
            cookieJar = new CookieJar() {

                // Keyed only by url.host(), so all ports and schemes of one host share one list;
                // cookies live in memory only.
                private final HashMap<String, List<Cookie>> cookies = new HashMap<>();

                // With no stored list, or an empty one, for the host, the incoming list is stored
                // whole. Otherwise a copy of the stored list is scanned: for each stored position,
                // the first incoming cookie passing a matching name pair replaces it, and incoming
                // cookies that match nothing are dropped. Example: stored [A, B], incoming [C]; if
                // C's name passes the first check and A's name passes the second, the result is
                // [C, B].
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies_list) {

                    // A null list leaves the store untouched.
                    if (cookies_list != null) {
                        List<Cookie> cookies_list_for_domain = cookies.get(url.host());
                        boolean need_to_replace_cookies = true;
                        // Once a non-empty list exists, an empty incoming list keeps the stored
                        // cookies as they are.
                        if (cookies_list_for_domain != null && cookies_list_for_domain.size() > 0) {
                            need_to_replace_cookies = false;

                            if(cookies_list.size() > 0) {

                                // Changes go to this copy, and the copy then replaces the stored
                                // list under the host key.
                                List<Cookie> new_upgraded_cookie_list_for_domain = new ArrayList<>(cookies_list_for_domain);

                                for (int i = 0; i < new_upgraded_cookie_list_for_domain.size(); i++) {

                                    for (Cookie new_cookie : cookies_list) {

                                        // This pair compares lowercased names while the pair below
                                        // is case-sensitive; each break moves on to the next
                                        // stored position after one replacement.
                                        if (new_cookie.name().toLowerCase().contains(HttpHandler$2.insert("", 33))) {
                                            String cookie_name = new_upgraded_cookie_list_for_domain.get(i).name().toLowerCase();

                                            if (cookie_name.contains(HttpHandler$2.insert("", 67))) {
                                                new_upgraded_cookie_list_for_domain.set(i, new_cookie);
                                                break;
                                            }
                                        }
                                        if (new_cookie.name().contains(HttpHandler$2.insert("", 87))) {
                                            String cookie_name = new_upgraded_cookie_list_for_domain.get(i).name();

                                            if (cookie_name.contains(HttpHandler$2.insert("", 99))) {
                                                new_upgraded_cookie_list_for_domain.set(i, new_cookie);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The list keeps its length; only elements at matched positions
                                // change.
                                cookies.put(url.host(), new_upgraded_cookie_list_for_domain);
                            }
                        }

                        // Reached for the first save for a host or when the stored list was empty.
                        if (need_to_replace_cookies == true) {
                            cookies.put(url.host(), cookies_list);
                        }
                    }
                }

                // Never returns null: a host with no stored list gets a new empty list.
                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {

                    // Check if clear cookies
                    if (HttpHandler.cookiesCleared == true) {
                        // The flag is reset before removal, so only the host of the first request
                        // after a clear loses its cookies; other hosts keep theirs.
                        HttpHandler.cookiesCleared = false;
                        cookies.remove(url.host());
                    }

                    List<Cookie> cookies_list_for_domain = cookies.get(url.host());

                    if (cookies_list_for_domain != null) {
                        return cookies_list_for_domain;
                    }

                    return new ArrayList<>();
                }
            };
            // Runs before any constructor, so the jar is already on the builder when the first
            // client is built.
            clientBuilder.cookieJar(cookieJar);
        } catch (InternalRuntimeException internalRuntimeException) {}
    }

    /**
     * Cached per instance by getRuntimeKey and used to decrypt the pinning fingerprints.
     */
    private String runtimeKey;


    /**
     * Both branches set connect, write and read timeouts in milliseconds from
     * getHttpTimeoutInterval and turn off retry on connection failure, so a failed connection
     * surfaces as an error at once. Building a handler rebuilds the client for every instance.
     */
    public OkHttpHandler(HttpAPI http_api)
    {
        if (http_api.isEnableBypassSSLCerts()) {
            // Create a trust manager that does not validate certificate chains
            try {
            // Element 0 is passed both to SSLContext.init and to sslSocketFactory, which OkHttp
            // needs to be the manager behind that factory.
            final TrustManager[] trustAllCerts = new TrustManager[] {
                new X509TrustManager() {

                    @Override
                    public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        try {
                            return new java.security.cert.X509Certificate[]{};
                        } catch (InternalRuntimeException irue) {
                        }

                        return null;
                    }
                }
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance(HttpHandler$2.insert("", 38));
            // With null key managers no client certificate is offered.
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            clientBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0])
                    .connectTimeout(http_api.getHttpTimeoutInterval(), TimeUnit.MILLISECONDS)
                    .writeTimeout(http_api.getHttpTimeoutInterval(), TimeUnit.MILLISECONDS)
                    .readTimeout(http_api.getHttpTimeoutInterval(), TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false)
                    .hostnameVerifier(new HostnameVerifier() {

                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return true;
                        }
                    });

            client = clientBuilder.build();

            } catch (Exception e) {
                // Any setup failure, such as an unknown protocol name from getInstance, is
                // rethrown unchecked with the cause attached.
                throw new RuntimeException(e);
            }
        } else {
            // The builder is shared: put back the default certificate and host checks a bypass handler left on it
            final OkHttpClient defaultClient = new OkHttpClient();
            // The factory, trust manager and hostname verifier all come from one default client,
            // so they agree with each other.
            clientBuilder.sslSocketFactory(defaultClient.sslSocketFactory(), defaultClient.x509TrustManager())
                    .hostnameVerifier(defaultClient.hostnameVerifier())
                    .connectTimeout(http_api.getHttpTimeoutInterval(), TimeUnit.MILLISECONDS)
                    .writeTimeout(http_api.getHttpTimeoutInterval(), TimeUnit.MILLISECONDS)
                    .readTimeout(http_api.getHttpTimeoutInterval(), TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false);
            // The built client also carries any pinner a previous request left on the builder.
            client = clientBuilder.build();

        }
    }

    /**
     * Loads the default AES runtime key when the cache is null or empty, then returns the cached
     * value.
     */
    private String getRuntimeKey() {

        if (StringFormatUtil.isEmptyString(this.runtimeKey)) {
            this.runtimeKey = CryptoUtil.AES.getRuntimeKeyDefault();
        }

        return this.runtimeKey;
    }

    /**
     * Cancels queued and running calls of the shared client, including those started by other
     * handler instances; a cancelled blocking call fails with an IOException that
     * performHttpRequest maps.
     */
    @Override
    protected void performDisconnectHTTP()
    {
        try {
            client.dispatcher().cancelAll();
        } catch (InternalRuntimeException irue) {
        }
    }

    /**
     * Returns the body for any status code and leaves the code in statusCode. Every timeout and
     * IOException ends in a thrown SSError; null is returned only after an
     * IllegalArgumentException whose text lacks the checked token.
     */
    @Override
    protected String performHttpRequest(String strURL, String input_post_data, boolean get_http_on_post_action) throws SSError {

        if(httpApi.getLogger().isDebugEnabled()) {
            httpApi.getLogger().debug(HttpHandler$2.insert("", 12), strURL);
        }

        boolean have_set_ssl = false;
        SSError ssError = null;

        Request.Builder builder = null;

        // In this mode a header built from getHttpAllCookies is added on top of whatever the
        // cookie jar supplies.
        if (httpApi.isEnableBypassSSLCerts()) {
            builder = new Request.Builder()
                    .url(strURL)
                    .addHeader(HttpHandler$2.insert("", 35), super.getHttpAllCookies());

            have_set_ssl = true;
        }

        /* Create Okhttp HTTPRequest */
        if (have_set_ssl == false) {
            // Runs whenever bypass is off, so builder is non-null from here on.
            builder = new Request.Builder()
                    .url(strURL);
        }


        Request httpRequest = null;
        Response serverResponse = null;

        // Both branches copy requestHeaders the same way; addHeader appends, so a name already
        // added above gets a second value rather than replacing it.
        if (get_http_on_post_action == true) {
            RequestBody body = RequestBody.create(mediaType, input_post_data);

            // Assign the headers same as Header of params.
            if ((this.requestHeaders != null) && (this.requestHeaders.size() > 0))
            {
                Iterator<String> keys = this.requestHeaders.keySet().iterator();

                String http_header_key = null;
                String http_header_value = null;
                while(keys.hasNext()) {
                    http_header_key = keys.next();
                    // Null or empty header names are skipped.
                    if (StringFormatUtil.isEmptyString(http_header_key) == false) {
                        http_header_value = this.requestHeaders.get(http_header_key);
                        builder.addHeader(http_header_key, http_header_value);
                    }
                }
            }

            builder.post(body);

        } else {
            if ((this.requestHeaders != null) && (this.requestHeaders.size() > 0))
            {
                Iterator<String> keys = this.requestHeaders.keySet().iterator();

                String http_header_key = null;
                String http_header_value = null;
                while(keys.hasNext()) {
                    http_header_key = keys.next();
                    if (StringFormatUtil.isEmptyString(http_header_key) == false) {
                        http_header_value = this.requestHeaders.get(http_header_key);
                        builder.addHeader(http_header_key, http_header_value);
                    }
                }
            }

            builder.get();
        }

        try {
            httpRequest = builder.build();
            // Logged before the pinning step, so its timing includes any client rebuild below.
            if (httpApi.getPerformanceLogger().isInfoEnabled()) {
                httpApi.getPerformanceLogger().info(HttpHandler$2.insert("", 99));
            }

            /* ssl: Certificate pinning */

            String http_scheme = strURL.substring(0, 5);
            String cert_pinning_sha256 = super.httpApi.getCertificatePinningSha256();
            // Pinning applies only with a non-empty configured value, bypass off, and the first
            // five characters of the URL matching the scheme token case-insensitively.
            if (cert_pinning_sha256 != null && cert_pinning_sha256.length() > 0 && (super.httpApi.isEnableBypassSSLCerts() == false) &&  http_scheme.equalsIgnoreCase(HttpHandler$2.insert("", 51))) {
                // The pin is bound to this exact host name, so requests to other hosts are not
                // pinned.
                URI uri = URI.create(strURL);
                String hostname = uri.getHost();

                String[] sha256FPList = cert_pinning_sha256.split("");

                List<String> sha256FPList_decrypted = new ArrayList<String>();

                // Each piece is decrypted with the instance's runtime key in
                // Base64-key/Base64-data mode, and the results become the pins.
                for(String encryptedFP : sha256FPList)
                {
                    sha256FPList_decrypted.add(CryptoUtil.AES.decrypt(this.getRuntimeKey(), encryptedFP, CryptoUtil.EncodingMode.EncodingModeBase64KeyBase64Data));
                }

                if (sha256FPList_decrypted.size() > 0) {

                    String[] sha256FPList_decrypted_array = sha256FPList_decrypted.toArray(new String[0]);

                    CertificatePinner.Builder certBuilder = new CertificatePinner.Builder()
                            .add(hostname, sha256FPList_decrypted_array);

                    if(certBuilder != null) {
                        // The pinner stays on the shared builder, replacing any earlier one, and
                        // applies to later requests from every handler until another pinning call
                        // sets a new one.
                        clientBuilder.certificatePinner(certBuilder.build());
                    } else {
                        ssError = this.generateHttpRequestError(IOException.class.getName(), null, HttpHandler$2.insert("", 84));
                    }

                    OkHttpHandler.client = clientBuilder.build();
                } else {
                    ssError = this.generateHttpRequestError(IOException.class.getName(), null, HttpHandler$2.insert("", 75));
                }
            }

            // A pinning setup error is thrown before any network call is made.
            if (ssError != null) {
                throw ssError;
            }

            // execute blocks the calling thread until a response arrives or a timeout fires.
            serverResponse = OkHttpHandler.client.newCall(httpRequest).execute();

            // A response without headers leaves the previous responseHeaders map in place.
            if(serverResponse.headers() != null && serverResponse.headers().size() > 0)
            {
                this.responseHeaders = new HashMap<String, String>();

                // toMultimap lowercases header names; only the first value of each is kept, so two
                // Set-Cookie headers leave just the first under "set-cookie".
                Map<String, List<String>> multimap = serverResponse.headers().toMultimap();

                for (Map.Entry<String, List<String>> entry : multimap.entrySet()) {
                    if(!entry.getValue().isEmpty())
                    {
                        this.responseHeaders.put(entry.getKey(), entry.getValue().get(0));
                    }
                }

            }

            statusCode = serverResponse.code();

            if (httpApi.getPerformanceLogger().isInfoEnabled()) {
                httpApi.getPerformanceLogger().info(HttpHandler$2.insert("", 14));
            }

            // string() reads the whole body and closes it; a read failure here is caught by the
            // IOException handler below.
            return serverResponse.body().string();
        }
        catch (SocketTimeoutException e)
        {
            // Must come before the IOException catch, since SocketTimeoutException is a subclass
            // of it.
            if(httpApi.getLogger().isDebugEnabled()) {
                httpApi.getLogger().debug(HttpHandler$2.insert("", 1));
            }

            ssError = this.generateHttpRequestError(e.getClass().getName(), null, HttpHandler$2.insert("", 92));
        }
        catch (IOException e)
        {
            // Failures are classified by substrings of the lowercased toString(), tested in order,
            // and the first match wins.
            String localizedException = e.toString().toLowerCase();

            if (localizedException.contains(new String(HttpHandler$2.insert("", 60)).toLowerCase()) == true) {
                ssError = this.generateHttpRequestError(IOException.class.getName(), null, HttpHandler$2.insert("", 111));
            } else if (e.toString().toLowerCase().contains(new String(HttpHandler$2.insert("", 114)).toLowerCase()) == true) {
                // The same key is used for both message arguments.
                ssError = this.generateHttpRequestError(EOFException.class.getName(), HttpHandler$2.insert("", 124), HttpHandler$2.insert("", 124));
            } else if (e.toString().toLowerCase().contains(new String(HttpHandler$2.insert("", 63)).toLowerCase()) == true) {
                ssError = this.generateHttpRequestError(EOFException.class.getName(), null, HttpHandler$2.insert("", 9));
            } else {
                // The fallback keeps the real exception class name and its localized message.
                ssError = this.generateHttpRequestError(e.getClass().getName(), e.getLocalizedMessage(), HttpHandler$2.insert("", 55));
            }

            // Rebuild the client after an SSL failure
            if (e instanceof SSLException)
            {
                // The static client is replaced with a fresh build of the shared builder, keeping
                // its trust, timeout, cookie and pinner settings for the next request.
                client = null;
                OkHttpHandler.client = new OkHttpClient();
                OkHttpHandler.client = OkHttpHandler.clientBuilder.build();
            }
        }
        catch (IllegalArgumentException se) {
            // For example, CertificatePinner.add throws this for a pin without a sha256/ or sha1/
            // prefix; only text containing the checked token becomes an SSError.
            String localizedException = se.toString().toLowerCase();

            if (localizedException.contains(new String(HttpHandler$2.insert("", 115)).toLowerCase()) == true) {
                ssError = this.generateHttpRequestError(EOFException.class.getName(), null, HttpHandler$2.insert("", 62));
            }
        }

        if (ssError != null) {
            throw ssError;
        }

        // Reached only when an IllegalArgumentException matched no token.
        return null;
    }
}
