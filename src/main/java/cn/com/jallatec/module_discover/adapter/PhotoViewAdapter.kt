/*
 * Pages through zoomable photos in a ViewPager, making one PhotoView per page from images and
 * removing it when the pager destroys that page. setData replaces the list and calls
 * notifyDataSetChanged. A long press on any page calls onLongClickListener.
 */
package cn.com.jallatec.module_discover.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import com.github.chrisbanes.photoview.PhotoView

class PhotoViewAdapter(val context: Context, var images: MutableList<AcoPhoto>? = null) :
    PagerAdapter() {
    override fun getCount(): Int {
        // A null images list counts as zero pages.
        return images?.size ?: 0
    }

    /**
     * Pages are keyed by the view itself: instantiateItem returns the PhotoView, and destroyItem
     * removes that same view.
     */
    override fun isViewFromObject(view: View, key: Any) = view == key

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = PhotoView(context)
        // When images is null or empty, the new view is returned without being added to container.
        if (!images.isNullOrEmpty()) {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.load(uri = images!![position].path)
            imageView.setOnLongClickListener {
                onLongClickListener?.invoke()
                // Returning false leaves the long press unconsumed.
                false
            }
            container.addView(imageView)
        }
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, key: Any) {
        // key is the PhotoView that instantiateItem returned for this page.
        container.removeView(key as View)
    }

    fun setData(data: MutableList<AcoPhoto>) {
        images = data
        notifyDataSetChanged()
    }

    /**
     * Read on each long press, so it can be set after pages exist; while it is null, a long press
     * does nothing.
     */
    var onLongClickListener: (() -> Unit)? = null
}
