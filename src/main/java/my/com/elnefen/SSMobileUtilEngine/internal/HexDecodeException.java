package my.com.elnefen.SSMobileUtilEngine.internal;

public class HexDecodeException extends RuntimeException {

}
