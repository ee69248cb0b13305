/*
 * Sends one HTTP request over HttpURLConnection for the HttpHandler base and returns the response
 * body as text or throws an SSError. performHttpRequest builds the connection, sets headers,
 * writes any body and reads the response; every exception it catches becomes an error code. It
 * then closes the connection and retries itself by recursion when needed. Retry state lives in
 * retryCount and cookieWarningLogged, so repeated calls on one instance share it. The connection
 * field is shared with performDisconnectHTTP, which can close it from another thread.
 */
package my.com.elnefen.SSMobileHttpEngine.internal;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandler;
import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandlerStrings;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger;

public final class HttpConnectionHandler
        extends HttpHandler
{
    /**
     * The IOException retry branch retries while retryCount is below this. Starting from 0, it
     * retries at 0 and 1 and reports an error at 2, giving up to three attempts.
     */
    private static final int maxRetries = 2;
    /**
     * Holds the start time in milliseconds, then is overwritten with the elapsed time once the
     * request ends.
     */
    private long requestTime;
    private StringBuilder responseBuffer = null;
    /**
     * Read by the disconnect thread and set to null after each request.
     */
    private HttpURLConnection connection = null;
    /**
     * Private and set only once, so the empty-cookie retry happens at most once for each handler
     * instance.
     */
    private boolean cookieWarningLogged = false;
    /**
     * Not reset inside performHttpRequest; only resetVariables restores it to zero.
     */
    private int retryCount = 0;

    /**
     * Delegates each check to HttpsURLConnection's default verifier as it stands at verification
     * time, so it accepts exactly the hosts the default accepts.
     */
    static HostnameVerifier allowAllHostnameVerifier;
    static
    {
        try
        {
            allowAllHostnameVerifier = new HostnameVerifier()
            {
                @Override
                public boolean verify(String string, SSLSession ssls)
                {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(string, ssls);
                }
            };
        }
        catch (SilentRuntimeException e) {
        }
    }

    /**
     * Builds an SSLContext from the platform's default trust store and sets it as the process-wide
     * default socket factory for HttpsURLConnection. That setting also affects every later HTTPS
     * connection. Any failure is swallowed and leaves the previous default in place.
     */
    private static void trustAllCertificates()
    {
        // Install the platform's default trust managers
        SSLContext sc;
        try
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            tmf.init((KeyStore) null);
            sc = SSLContext.getInstance(HttpHandlerStrings.insert("", 101));
            sc.init(null, tmf.getTrustManagers(), new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Runs the disconnect on a new thread so the caller doesn't block on the socket.
     */
    @Override
    protected void performDisconnectHTTP()
    {
        try
        {
            new Thread() {
                @Override
                public void run()
                {
                    // Copies the field to a local so that a concurrent reset to null between the
                    // check and the call cannot cause a NullPointerException.
                    HttpURLConnection currentConnection = connection;
                    if (currentConnection != null)
                    {
                        currentConnection.disconnect();
                        connection = null;
                    }
                }
            }.start();
        }
        catch (SilentRuntimeException e)
        {
        }
    }

    /**
     * Also clears the retry counter, so the next request gets the full retry allowance.
     */
    @Override
    protected void resetVariables()
    {
        try
        {
            super.resetVariables();
            retryCount = 0;
        }
        catch (SilentRuntimeException e)
        {
        }
    }

    /**
     * Returns the body of a 200 response or the error stream of any other status, and null when
     * neither stream is available. A non-200 status is returned as text, not thrown; its code is
     * left in statusCode. Network and I/O failures are thrown as SSError, but only after cleanup.
     */
    @Override
    protected String performHttpRequest(String url, String request,
            boolean bIsDataToBePosted) throws SSError
    {
        SSError error = null;
        String stringBuffer = null;
        boolean retry = false;

        // Timing is recorded only when the performance logger is not a DiscardLogger; the same
        // check guards the duration calculation below.
        if (!(httpApi.getPerformanceLogger() instanceof DiscardLogger))
        {
            requestTime = System.currentTimeMillis();
        }

        try
        {
            URL urlVar = new URL(url);
            String protocol = urlVar.getProtocol();
            // The custom socket factory and verifier are used only when the lowercased protocol
            // matches the stored string and the bypass flag is on. Other URLs use the plain
            // connection.
            if (protocol.toLowerCase().equals(
                    HttpHandlerStrings.insert("", 13))
                    && httpApi.isEnableBypassSSLCerts())
            {
                trustAllCertificates();
                connection = (HttpsURLConnection) urlVar.openConnection();
                ((HttpsURLConnection) connection).setHostnameVerifier(allowAllHostnameVerifier);
            }
            else
            {
                connection = (HttpURLConnection) urlVar.openConnection();
            }
            connection.setDoOutput(bIsDataToBePosted);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // The same interval in milliseconds bounds both connecting and each read.
            connection.setConnectTimeout(httpApi.getHttpTimeoutInterval());
            connection.setReadTimeout(httpApi.getHttpTimeoutInterval());
            // The body is sent as bytes, so its length is counted in bytes
            connection.setFixedLengthStreamingMode(bIsDataToBePosted ? request.getBytes().length : 0);

            if (bIsDataToBePosted)
            {
                connection.setRequestMethod(HttpHandlerStrings.insert("", 37));
                connection.setRequestProperty(HttpHandlerStrings.insert("", 76), HttpHandlerStrings.insert("", 81));
                // request.getBytes() uses the platform default charset, the same one used to write
                // the body, so the declared length matches the bytes sent.
                connection.setRequestProperty(HttpHandlerStrings.insert("", 28), String.format(HttpHandlerStrings.insert("", 11), request.getBytes().length));
            }
            else
            {
                connection.setRequestMethod(HttpHandlerStrings.insert("", 49));
                connection.setRequestProperty(HttpHandlerStrings.insert("", 22), HttpHandlerStrings.insert("", 116));
                connection.setRequestProperty(HttpHandlerStrings.insert("", 103),
                        "");
            }

            connection.setRequestProperty(
                    HttpHandlerStrings.insert("", 41),
                    HttpHandlerStrings.insert("", 118));
            connection.setRequestProperty(
                    HttpHandlerStrings.insert("", 22),
                    HttpHandlerStrings.insert("", 48));
            connection.setRequestProperty(
                    HttpHandlerStrings.insert("", 11), getHttpAllCookies());

            connection.setRequestProperty(HttpHandlerStrings.insert("", 11), HttpHandlerStrings.insert("", 32));

            // Caller-supplied headers are applied last, so they replace any default set above
            // under the same name; empty keys are skipped.
            if (requestHeaders != null && requestHeaders.size() > 0)
            {
                for (String key : requestHeaders.keySet())
                {
                    if (!StringFormatUtil.isEmptyString(key))
                    {
                        connection.setRequestProperty(key,
                                requestHeaders.get(key));
                    }
                }
            }

            if (httpApi.getPerformanceLogger().isInfoEnabled())
            {
                httpApi.getPerformanceLogger()
                        .info(HttpHandlerStrings
                                .insert(
                                        "",
                                        126));
            }

            // Connects explicitly before the output stream is opened for the body.
            connection.connect();

            if (bIsDataToBePosted)
            {
                BufferedOutputStream out = new BufferedOutputStream(
                        connection.getOutputStream());
                out.write(request.getBytes());
                out.flush();
                out.close();
            }

            // Reading the status code makes the connection send the request and read the response
            // headers.
            statusCode = connection.getResponseCode();

            if (httpApi.getLogger().isDebugEnabled())
            {
                httpApi.getLogger().debug(HttpHandlerStrings.insert("", 11), statusCode);
            }

            BufferedReader __bufferedReader = null;
            // Only status 200 reads the input stream; every other status, including other 2xx
            // codes, reads the error stream. getErrorStream can return null when the server sent
            // no body.
            if (statusCode == HttpURLConnection.HTTP_OK)
            {
                if (connection.getInputStream() != null)
                {
                    __bufferedReader = new BufferedReader(
                            new InputStreamReader(
                                    connection.getInputStream()));
                }
            }
            else
            {
                if (connection.getErrorStream() != null)
                {
                    __bufferedReader = new BufferedReader(
                            new InputStreamReader(
                                    connection.getErrorStream()));
                }
            }

            if (__bufferedReader != null)
            {
                responseBuffer = new StringBuilder();
                String line = null;
                // Each line gets a "\n", so line endings are normalised; for example, "a\r\nb"
                // becomes "a\nb\n".
                while ((line = __bufferedReader.readLine()) != null)
                {
                    responseBuffer.append(line
                            + "\n");
                }
                __bufferedReader.close();
                stringBuffer = responseBuffer.toString();
            }

            if (httpApi.getPerformanceLogger().isInfoEnabled())
            {
                httpApi.getPerformanceLogger()
                        .info(HttpHandlerStrings.insert(
                                "",
                                107));
            }
        }
        catch (MalformedURLException e)
        {
            // The specific IOException subclasses are caught before IOException itself; Java
            // rejects a subclass catch placed after its superclass.
            error = generateHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(),
                    HttpHandlerStrings.insert("02456", 2));
        }
        catch (UnknownHostException e)
        {
            error = generateHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(),
                    HttpHandlerStrings.insert("hjlmn", 90));
        }
        catch (UnsupportedEncodingException e)
        {
            error = generateHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(),
                    HttpHandlerStrings.insert("", 19));
        }
        catch (SocketTimeoutException e)
        {
            if (httpApi.getLogger().isDebugEnabled())
            {
                httpApi.getLogger().debug(HttpHandlerStrings
                        .insert("", 55));
            }

            // Timeouts and refused connections pass a null message and rely on the error code
            // alone.
            error = generateHttpRequestError(e.getClass().getName(), null,
                    HttpHandlerStrings.insert("", 90));
        }
        catch (ConnectException e)
        {
            if (httpApi.getLogger().isDebugEnabled())
            {
                httpApi.getLogger().debug(HttpHandlerStrings
                        .insert("", 14));
            }

            error = generateHttpRequestError(e.getClass().getName(), null,
                    HttpHandlerStrings.insert("", 63));
        }
        catch (IOException e)
        {
            // Sorts the remaining IOExceptions by matching their lowercased text against stored
            // strings. The first match gives an immediate error, the second may retry, and
            // anything else gives a generic error.
            if (e.toString()
                    .toLowerCase()
                    .contains(
                            new String(HttpHandlerStrings.insert("", 121)).toLowerCase()))
            {
                error = generateHttpRequestError(IOException.class.getName(),
                        null, HttpHandlerStrings.insert("", 37));
            }
            else if (e.toString()
                    .toLowerCase()
                    .contains(
                            new String(HttpHandlerStrings.insert("", 51)).toLowerCase()))
            {
                // With maxRetries 2, attempts with retryCount 0 and 1 retry; at 2 the failure is
                // reported under the EOFException class name.
                if (retryCount < maxRetries)
                {
                    retry = true;
                }
                else
                {
                    error = generateHttpRequestError(
                            EOFException.class.getName(),
                            HttpHandlerStrings.insert("", 112),
                            HttpHandlerStrings.insert("", 2));
                }
            }
            else
            {
                error = generateHttpRequestError(e.getClass().getName(),
                        e.getLocalizedMessage(),
                        HttpHandlerStrings.insert("", 125));
            }
        }
        catch (Exception e)
        {
            // Catches any remaining exception, including runtime ones thrown while setting up the
            // connection.
            error = generateHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(),
                    HttpHandlerStrings.insert("", 87));
        }

        // checking for cookie
        if (!cookieWarningLogged
                && cookieManager.getCookies() != null
                && cookieManager.getCookies().size() == 0)
        {

            if (httpApi.getLogger().isDebugEnabled())
            {
                httpApi.getLogger().debug(
                        HttpHandlerStrings
                                .insert("", 101), HttpHandlerStrings.insert("", 114));
            }

            // An empty cookie store forces one retry whether this attempt succeeded or failed,
            // because the retry's outcome replaces this attempt's.
            retry = true;
            cookieWarningLogged = true;
        }

        // Disconnect the connection
        if (connection != null)
        {
            // Closed before any retry, so each attempt opens a fresh connection.
            connection.disconnect();
        }

        // Clearing the field leaves nothing for a later performDisconnectHTTP to close.
        connection = null;

        if (retry)
        {
            retryCount++;
            // If the recursive call fails it throws its own error, so reaching the next line means
            // it succeeded, and this attempt's error is dropped.
            stringBuffer = performHttpRequest(url, request, bIsDataToBePosted);
            error = null;
        }

        if (requestHeaders != null && requestHeaders.size() > 0)
        {
            // Headers apply to one request only; they are cleared after any retry so the retry
            // still sends them.
            requestHeaders.clear();
        }

        if (!(httpApi.getPerformanceLogger() instanceof DiscardLogger))
        {
            long endTime = System.currentTimeMillis();
            requestTime = endTime - requestTime;
            if (httpApi.getPerformanceLogger().isInfoEnabled())
            {
                httpApi.getPerformanceLogger().info(
                        new StringBuilder()
                                .append(HttpHandlerStrings
                                        .insert("", 64))
                                .append(requestTime)
                                .append(HttpHandlerStrings.insert("", 48))
                                .toString());
            }
        }

        // Thrown only after disconnecting, clearing headers and logging, so cleanup runs on
        // failure too.
        if (error != null)
        {
            throw error;
        }

        return stringBuffer;
    }
}
