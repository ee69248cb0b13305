/*
 * Shows image URLs in a grid with rounded corners. Tapping any image opens the gallery route with
 * every URL in the list, starting at the tapped one.
 */
package cn.com.jallatec.module_mall.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.GridImageAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.PicItemBinding
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router

class GridAdapter : GridImageAdapter<PicItemBinding,String>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): PicItemBinding {
        return PicItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun convert(bd: PicItemBinding, holder: BaseViewHolder, item: String) {
        // The base GridImageAdapter binding runs first, and the image load follows.
        super.convert(bd, holder, item)
        bd.pic.load(LifecycleUtils.lifecycle(context),item,cornerRadius = context.resources.getDimension(R.dimen.pt16))

        // The whole current data list is turned into photos at click time, so the gallery gets the
        // list as it is when tapped.
        bd.pic.setOnClickListener {
            Router.withApi(RouterService::class.java).toGallery(context, data.map {
                AcoPhoto(uri = Uri.parse(it))
            } as ArrayList<AcoPhoto>,holder.bindingAdapterPosition)
        }
    }
}
