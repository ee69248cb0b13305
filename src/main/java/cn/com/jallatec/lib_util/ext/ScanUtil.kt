/*
 * Thin wrappers over the HMS scan kit: one opens its scanning screen, the other renders a square
 * QR code bitmap.
 */
package cn.com.jallatec.lib_util.ext

import android.app.Activity
import android.graphics.Bitmap
import com.huawei.hms.hmsscankit.ScanUtil as HmsScanUtil
import com.huawei.hms.ml.scan.HmsScan

/**
 * 描述: 华为扫码工具类
 */
class ScanUtil {

    companion object {

        fun startScan(activity: Activity, requestCode: Int) {
            HmsScanUtil.startScan(activity, requestCode, null);
        }

        /**
         * link: 二维码携带的文本
         * width: 二维码宽度，像素为单位所占像素单位长度
         */
        fun createCode(link: String, width: Int): Bitmap {
            // width is used for both dimensions, so createCode("x", 300) gives a 300 by 300
            // bitmap.
            return HmsScanUtil.buildBitmap(
                link,
                HmsScan.QRCODE_SCAN_TYPE,
                width, width, null
            )
        }
    }

}
