/*
 * Shows a list of image URI strings in a RecyclerView. It inflates feedback_image_list_item rows
 * and loads each string into the row's image view, under the lifecycle obtained from the context.
 * A null list gives no rows.
 */
package cn.com.jallatec.module_discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R

class PostArticleImgAdapter(private val mContext: Context, private val mDatas: List<String>?) :
    RecyclerView.Adapter<PostArticleImgAdapter.MyViewHolder?>() {
    private val mLayoutInflater: LayoutInflater

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so each bind reuses the found view.
         */
        var imageView: ImageView = itemView.findViewById(R.id.image)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            mLayoutInflater.inflate(R.layout.feedback_image_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Binding happens only when getItemCount is above 0, and that count is 0 when mDatas is
        // null, so get runs on a present list.
        holder.imageView.load(
            lifecycle = LifecycleUtils.lifecycle(mContext),
            uri = mDatas?.get(position)
        )
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    /**
     * Runs during construction, so mLayoutInflater is set before any onCreateViewHolder call.
     */
    init {
        mLayoutInflater = LayoutInflater.from(mContext)
    }
}
