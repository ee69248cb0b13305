// Stand-in for Huawei Scan Kit com.huawei.hms.ml.scan.HmsBuildBitmapOption (not served by any
// registry here). The code passes null (black on white, default margin); only the type is needed.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    private HmsBuildBitmapOption() {
    }
}
