/*
 * Unchecked marker exception; DateHelper's wrapper methods catch it and return null.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

public class DateOperationException extends RuntimeException {}
