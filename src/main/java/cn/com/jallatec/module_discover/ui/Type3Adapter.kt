/*
 * Binds a possibly null Articles to a title and a rounded cover image. It uses the fragment's
 * inflater to create rows and the fragment's lifecycle for image loads. The class is open, so it
 * can be subclassed.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DiscoverInfoListItemType3ItemBinding
import cn.com.jallatec.module_base.entity.Articles

/**
 * One article of a three-article category: cover and title.
 */
open class Type3Adapter(private val fragment: Fragment) :
    BaseBindingAdapter<Articles?, DiscoverInfoListItemType3ItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): DiscoverInfoListItemType3ItemBinding =
        DiscoverInfoListItemType3ItemBinding.inflate(fragment.layoutInflater, parent, false)

    override fun convert(bd: DiscoverInfoListItemType3ItemBinding, holder: BaseViewHolder, item: Articles?) {
        // A null article or a null title shows empty text.
        bd.tvTitle.text = item?.title.orEmpty()
        // The same placeholder image is given for both loading and error. pt16 is read with
        // getDimension, so the corner radius is passed in pixels as a float.
        bd.ivPic.load(
            fragment.lifecycle,
            item?.coverUrl,
            placeholder = R.mipmap.icon_goods_place,
            error = R.mipmap.icon_goods_place,
            cornerRadius = fragment.resources.getDimension(R.dimen.pt16)
        )
    }

    /**
     * Payloads are ignored.
     */
    override fun convertPayloads(bd: DiscoverInfoListItemType3ItemBinding, item: Articles?, payloads: Bundle) {
    }
}
