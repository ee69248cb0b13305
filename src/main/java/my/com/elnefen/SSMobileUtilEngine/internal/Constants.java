/*
 * Holds string constants shared across the package, plus a byte array that HexUtil.decode builds
 * once at class load from a subSequence string; decodedBytes stays null if that decode throws
 * HexDecodeException.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;

final class Constants {

	static final byte[] decodedBytes;
	static final String emptyValue = "";

	public static final String emptyLiteral = "";
	public static final String emptyMarker = "";

	//-- static block start --
	static {
		byte[] bytes = null;
		try {
			bytes = HexUtil.decode(DiscardLogger$1.subSequence("", 107));
		} catch (HexDecodeException ignored) { }
		decodedBytes = bytes;
	}
	//-- static block end --
}
