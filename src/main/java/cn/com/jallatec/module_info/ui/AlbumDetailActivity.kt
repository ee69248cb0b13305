/*
 * Reads an AlbumDetailEntity from the "data" intent extra and shows its image and its text,
 * limited to three lines. Tapping a text span or the text area opens moment detail with the
 * entity's id and "0". If the extra is absent, nothing is filled in and only the close button
 * works.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.databinding.AlbumDetailBinding
import cn.com.jallatec.module_base.entity.AlbumDetailEntity
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router

//专辑图文详情页
class AlbumDetailActivity : BaseActivity<AlbumDetailBinding>() {

    /**
     * Parsed lazily on first access; it stays null when the intent has no "data" extra.
     */
    private val data: AlbumDetailEntity? by lazy {
        intent.getParcelableExtra("data")
    }

    override fun inflateBinding(): AlbumDetailBinding {
        return AlbumDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        data?.let {
            binding.image.load(lifecycle, it.image)
            binding.des.maxShowLines = 3
            binding.des.myText = data?.text
            // Both listeners open the same moment detail and do nothing when the id is null.
            binding.des.setOnAllSpanClickListener {
                data?.id?.let { id ->
                    Router.withApi(RouterService::class.java)
                        .toMomentDetail(this@AlbumDetailActivity, id, "0").forward()
                }
            }
            binding.desLayout.setOnClickListener {
                data?.id?.let { id ->
                    Router.withApi(RouterService::class.java)
                        .toMomentDetail(this@AlbumDetailActivity, id, "0").forward()
                }
            }
        }
        // Registered outside the let block, so closing works even when no data arrived.
        binding.actionClose.setOnClickListener {
            finish()
        }
    }
}
