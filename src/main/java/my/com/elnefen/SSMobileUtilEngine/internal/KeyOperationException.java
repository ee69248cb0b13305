/*
 * Unchecked marker exception; AesCipherUtil's key and cipher wrappers catch it, returning null.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

public class KeyOperationException extends RuntimeException {}
