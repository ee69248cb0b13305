/*
 * Adapts the banner library's BannerAdapter to view binding. Each page's holder wraps a binding
 * made by createBinding, and onBindView hands that binding, not the holder, to bindView.
 */
package cn.com.jallatec.module_base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.youth.banner.adapter.BannerAdapter

abstract class MyBannerAdapter<T, BD : ViewBinding>(
    datas: List<T> = ArrayList()
) : BannerAdapter<T, MyBannerAdapter.MyViewHolder<BD>>(datas) {
    /**
     * The holder keeps the binding, so every later bind reuses the views created once in
     * createBinding.
     */
    class MyViewHolder<BD : ViewBinding>(val itemBinding: BD) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyViewHolder<BD> {
        return MyViewHolder(createBinding(parent, viewType))
    }

    override fun onBindView(holder: MyViewHolder<BD>, data: T, position: Int, size: Int) {
        bindView(holder.itemBinding, data, position, size)
    }

    abstract fun bindView(binding: BD, data: T, position: Int, size: Int)

    abstract fun createBinding(parent: ViewGroup?, viewType: Int): BD
}
