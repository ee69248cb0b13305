package my.com.elnefen.SSMobileAndroidUtilEngine.common;

/**
 * Where the document to print comes from (PdfDocumentAdapter): the URL in its name, or a file of
 * that name in the app's files directory.
 */
public enum SSPrintType {
    SSPrintTypeUrl,
    SSPrintTypeInputDocument
}
