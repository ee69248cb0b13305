/*
 * Unchecked exception with only a default constructor, caught and ignored around cookie store
 * calls.
 */
package my.com.elnefen.SSMobileHttpEngine.internal;

public class CookieStoreException extends RuntimeException
{
}
