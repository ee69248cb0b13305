/*
 * Wraps a java.net.CookieManager that accepts every cookie and answers lookups by name prefix. It
 * builds a Cookie header value either from all stored cookies or from two selected ones, depending
 * on an HttpAPI flag. installAsDefault makes it the JVM-wide CookieHandler, through which
 * HttpURLConnection stores and sends cookies. CookieStoreException is caught around store calls.
 */
package my.com.elnefen.SSMobileHttpEngine.internal;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.List;

import my.com.elnefen.SSMobileHttpEngine.HttpAPI;
import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandlerStrings;

public final class HttpCookieManager
{
    private CookieManager cookieManager = null;
    private HttpAPI api;

    public HttpCookieManager(HttpAPI api)
    {
        cookieManager = new CookieManager();
        // ACCEPT_ALL stores cookies from any domain.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        this.api = api;
    }

    /**
     * Returns the first stored cookie whose name starts with name, so "ab" matches "abc". Returns
     * null when none match.
     */
    public HttpCookie findCookie(String name)
    {
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        for (HttpCookie cookie : cookies)
        {
            if (cookie.getName().startsWith(name))
            {
                return cookie;
            }
        }

        return null;
    }

    /**
     * Returns an empty string when no cookie qualifies; each included cookie is formatted from its
     * name and value.
     */
    public String getCookieString()
    {
        StringBuilder buffer = new StringBuilder();

        if (api.isEnableGetAllHttpCookies())
        {
            for (HttpCookie cookie : cookieManager.getCookieStore().getCookies())
            {
                buffer.append(String.format(
                        HttpHandlerStrings.insert("", 102),
                        cookie.getName(), cookie.getValue()));
            }
        }
        else
        {
            // Only the first prefix match for each lookup is included.
            HttpCookie cookie = findCookie(HttpHandlerStrings.insert("", 22));
            if (cookie != null)
            {
                buffer.append(String.format(HttpHandlerStrings.insert("", 73),
                        cookie.getName(), cookie.getValue()));
            }
            
            cookie = findCookie(HttpHandlerStrings.insert("", 6));
            if (cookie != null)
            {
                buffer.append(String.format(HttpHandlerStrings.insert("", 55),
                        cookie.getName(), cookie.getValue()));
            }
        }
        return buffer.toString();
    }

    /**
     * Returns null only if CookieStoreException is raised while reading the store.
     */
    public List<HttpCookie> getCookies()
    {
        try
        {
            return  cookieManager.getCookieStore().getCookies();
        }
        catch (CookieStoreException e)
        {
            // ignore
        }
        return null;
    }

    public CookieManager getCookieManager()
    {
        return cookieManager;
    }

    /**
     * Applies to the whole JVM, so every later HttpURLConnection uses this store.
     */
    public void installAsDefault()
    {
        try
        {
            CookieHandler.setDefault(cookieManager);
        }
        catch (CookieStoreException e)
        {
        }
    }

    public void clearCookies()
    {
        try
        {
            cookieManager.getCookieStore().removeAll();
        }
        catch (CookieStoreException e)
        {
        }
    }

    /**
     * Uses the same first-prefix-match rule as findCookie and returns only the value.
     */
    public String getCookieValue(String name)
    {
        try
        {
            List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
            for (HttpCookie cookie : cookies)
            {
                if (cookie.getName().startsWith(name))
                {
                    return cookie.getValue();
                }
            }
        }
        catch (CookieStoreException e)
        {
        }

        return null;
    }
}
