/*
 * Binds contact entries into an indexed list that mixes two kinds of row: title rows inflated from
 * contact_index_item and contact rows inflated from contact_item. IndexableAdapter calls the
 * create methods to build each kind of row and the bind methods to fill them. Each bind method
 * casts the holder back to the type that its matching create method built. Contact rows show the
 * name, and they load the avatar through the given lifecycle only when an avatar URL is present.
 */
package cn.com.jallatec.module_discover.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.ContactsEntity
import cn.com.jallatec.module_base.widget.indexable.IndexableAdapter

class ContactAdapter(val context: Context, val lifecycle: Lifecycle) :
        IndexableAdapter<ContactsEntity>() {

    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return IndexVH(LayoutInflater.from(context).inflate(R.layout.contact_index_item, parent, false)!!)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ContentVH(LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false)!!)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, title: String?) {
        // The cast works only because onCreateTitleViewHolder always returns an IndexVH; any other
        // holder type here would throw a ClassCastException.
        val indexVH = holder as IndexVH
        indexVH.tv.text = title
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, item: ContactsEntity?) {
        val contentVH = holder as ContentVH
        contentVH.tvName.text = item?.name
        // The item is nullable, so a null item gives an empty name and takes the else branch,
        // because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(item?.avatarUrl)){
            // Avatars are drawn with the circular option enabled
            contentVH.contactIcon.load(lifecycle, item?.avatarUrl, circleCrop = true)
        } else {
            // Holders are recycled, so the image must be cleared here; otherwise a contact with no
            // avatar would keep the image from the row bound before it.
            contentVH.contactIcon.setImageDrawable(null)
        }
    }

    /**
     * The title TextView is looked up once, when the holder is built, so binding a row does no
     * view search.
     */
    private class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView

        init {
            tv = itemView.findViewById<View>(R.id.index_name) as TextView
        }

    }

    /**
     * Both views are resolved once at construction, so each bind only sets text and the image.
     */
    private class ContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView
        var contactIcon:ImageView

        init {
            tvName = itemView.findViewById<View>(R.id.contacts_name) as TextView
            contactIcon = itemView.findViewById(R.id.contacts_icon)
        }
    }
}
