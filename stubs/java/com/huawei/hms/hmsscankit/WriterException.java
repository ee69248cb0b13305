// Stand-in for Huawei Scan Kit com.huawei.hms.hmsscankit.WriterException (not served by any
// registry here).
package com.huawei.hms.hmsscankit;

/** A barcode could not be made from the given content and format. */
public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
