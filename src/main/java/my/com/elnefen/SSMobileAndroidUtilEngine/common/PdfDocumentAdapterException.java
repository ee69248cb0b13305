/*
 * Unchecked exception with no members, caught by PdfDocumentAdapter's job factories.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

@SuppressWarnings("serial")
public class PdfDocumentAdapterException extends RuntimeException {
	
}
