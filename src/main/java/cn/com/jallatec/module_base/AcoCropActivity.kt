/*
 * Hosts a uCrop fragment that crops the image at the intent's "source" Uri into its "out" Uri,
 * either circular or rectangular depending on the "type" extra. initView builds the fragment,
 * reuses one already in the host container after recreation, and wires the crop and cancel
 * buttons. The fragment reports back through the UCropFragmentCallback methods. A finished crop
 * returns RESULT_OK with the output Uri under CROP_URI, while cancel or back returns
 * RESULT_CANCELED.
 */
package cn.com.jallatec.module_base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.com.jallatec.lib_util.ext.photoselect.Crop
import cn.com.jallatec.module_base.databinding.AcoCropActivityBinding
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback

class AcoCropActivity : BaseActivity<AcoCropActivityBinding>(),
    UCropFragmentCallback {
    companion object {
        const val RECT = 1
        const val CIRCLE = 0
        const val CROP_URI = "URI"
    }

    var cropFragment: UCropFragment? = null

    override fun inflateBinding(): AcoCropActivityBinding =
        AcoCropActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.tailoring)

        val it = intent.getParcelableExtra<Uri?>("source")
        val dest = intent.getParcelableExtra<Uri?>("out")
        // Without both Uris no fragment is made, so cropFragment stays null and the crop button
        // does nothing.
        if (it != null && dest != null) {
            // Any type other than RECT, including a missing extra, falls back to circle crop.
            when (intent.getIntExtra("type", CIRCLE)) {
                CIRCLE -> {
                    cropFragment = Crop.circleCrop(this, it, dest)
                }
                RECT -> {
                    cropFragment = Crop.rectCrop(this, it, dest)
                }
                else -> {
                    cropFragment = Crop.circleCrop(this, it, dest)
                }
            }
            // After recreation the fragment manager has already re-added the earlier fragment, so
            // it replaces the fresh one and no second fragment is added to R.id.host.
            val restored = supportFragmentManager.findFragmentById(R.id.host) as? UCropFragment
            if (restored != null) {
                cropFragment = restored
            } else cropFragment?.also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.host, it)
                    .commit()
            }
        }

        binding.actionCrop.setOnClickListener {
            this.cropFragment?.cropAndSaveImage()
        }
        binding.actionCancel.setOnClickListener {
            // Callers see a cancel.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * 处理返回按钮被点击的事件
     *
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    override fun loadingProgress(showLoader: Boolean) {
        showDialog(showLoader)
    }

    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        result?.run {
            // Only RESULT_OK is handled; any other code leaves the activity open with no result
            // set.
            when (this.mResultCode) {
                Activity.RESULT_OK -> {
                    val resultUri = this.mResultData.getParcelableExtra<Uri?>(
                        UCrop.EXTRA_OUTPUT_URI
                    )
                    Intent().apply {
                        this.putExtra(CROP_URI, resultUri)
                    }.also {
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }
                }
            }
        }
    }
}
