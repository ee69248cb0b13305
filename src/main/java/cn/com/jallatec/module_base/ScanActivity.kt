/*
 * Full-screen scanning screen that embeds a RemoteView in the rim frame, with a centred square
 * bounding box, and hands the scan back through setResult. Each lifecycle callback is forwarded to
 * the RemoteView created in onCreate. A decoded scan finishes with RESULT_OK and the value under
 * SCAN_RESULT. Back or the toolbar action finishes with RESULT_CANCELED. Resources are adapted to
 * UIConfig sizes, and that adaptation also feeds the frame size math.
 */
package cn.com.jallatec.module_base

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import cn.com.jallatec.lib_ui.UIConfig
import cn.com.jallatec.lib_ui.wiget.CustomToolbar
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.huawei.hms.hmsscankit.RemoteView

class ScanActivity : Activity() {

    /**
     * lazy keeps its first lookup, so the first access must come after setContentView;
     * setCustomBar is the first caller.
     */
    val customBar: CustomToolbar? by lazy { findViewById<CustomToolbar>(R.id.custom_bar) }

    var frameLayout: FrameLayout? = null

    var remoteView: RemoteView? = null

    /**
     * Side of the scan square in dp, scaled by density in onCreate.
     */
    val SCAN_FRAME_SIZE = 240

    var mScreenWidth = 0
    var mScreenHeight = 0

    private fun setStatusBar() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)
    }

    private fun setCustomBar() {
        customBar?.setNavigationIcon(cn.com.jallatec.lib_ui.R.mipmap.icon_back_main)

        customBar?.setBackAction {
            onBackPressed()
        }
    }

    /**
     * Writes RESULT_CANCELED, so callers see a cancel whether back is pressed or the toolbar back
     * action runs.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val drawable = ColorDrawable(ContextCompat.getColor(this, R.color.transparent))
        window?.setBackgroundDrawable(drawable)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // FEATURE_NO_TITLE must be requested before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.scan_activity)
        setStatusBar()
        setCustomBar();
        customBar?.setMainTitle("QR code")
        frameLayout = findViewById(R.id.rim)

        // resources goes through the getResources override, so these metrics are the adapted ones.
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels

        // Example: density 3 gives 720 px, and on a 1080 px wide screen left is 540 - 360 = 180
        // and right is 900. Integer halving drops a pixel when the size is odd.
        val scanFrameSize: Int = (SCAN_FRAME_SIZE * density).toInt()
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2

        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setFormat(8191).build()

        // Ignores empty batches and entries with no original value, then returns the whole first
        // scan object.
        remoteView?.setOnResultCallback {
            if (it == null || it.isEmpty()) {
                return@setOnResultCallback
            }
            if (it[0] == null || TextUtils.isEmpty(it[0].getOriginalValue())) {
                return@setOnResultCallback
            }
            val intent = Intent()
            intent.putExtra(SCAN_RESULT, it[0])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Starts the RemoteView's own lifecycle, which the forwarded callbacks below continue.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        frameLayout?.addView(remoteView, params)
        // 设置结果点的回调方法
        remoteView?.setOnResultCallback {
            // 判断扫描结果是否为空
            if (it.isNullOrEmpty() || (it[0]?.originalValue.isNullOrEmpty())) {
                return@setOnResultCallback
            }

            // This callback returns only the first scan's original value string, not the scan
            // object.
            Intent().apply {
                putExtra(
                    SCAN_RESULT, it[0]?.originalValue
                )
            }.run {
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_CODE_PHOTO = 0x1113
        /**
         * Extra key that callers read from the RESULT_OK intent.
         */
        const val SCAN_RESULT = "scanResult"
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
        // Runs on every start, so the inset listener is registered again each time.
        setWindowInsetListener()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun getResources(): Resources {
        // Portrait adapts by UIConfig.HEIGTH and landscape by UIConfig.WIDTH. Every resources
        // lookup in this activity passes through here.
        return if (ScreenUtils.isPortrait())
            AdaptScreenUtils.adaptHeight(super.getResources(), UIConfig.HEIGTH)
        else
            AdaptScreenUtils.adaptWidth(super.getResources(), UIConfig.WIDTH)
    }


    fun setWindowInsetListener() {
        // The !! throws if scan_activity has no view with id root.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<android.view.View>(R.id.root)!!) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Apply the insets paddings to the view.
            val imeInsets =
                windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val bottomPadding = Math.max(insets.bottom, imeInsets.bottom)
            // Top and bottom padding track the system bars, while the side padding is kept.
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom);
            windowInsets
        }
    }
}
