// Stand-in for Huawei Scan Kit com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (not served by any
// registry here). The code passes null; only the type is needed.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    private HmsScanAnalyzerOptions() {
    }
}
