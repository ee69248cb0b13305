/*
 * Unchecked marker exception; TripleDesUtil's decrypt and default-IV wrappers catch it and return
 * null.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

public class CryptoOperationException extends RuntimeException {}
