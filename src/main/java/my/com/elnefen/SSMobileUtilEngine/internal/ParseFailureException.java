/*
 * Unchecked marker exception with no fields, so callers need not declare it.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

public class ParseFailureException extends RuntimeException {}
