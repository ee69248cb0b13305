/*
 * Lists "likes" notifications in an activity built on InteractiveBaseActivity, with an adapter
 * that shows each InteractiveItem's sender avatar, name, time, unread dot and what was liked. Each
 * row passes taps on its description area and its avatar to the item-child listener set up in
 * initView. For the description area, that listener calls setRead and opens a detail screen chosen
 * by releaseType. For the avatar, it opens the sender's user space. When the list is empty, a
 * folder image and a "no liked" message are shown instead.
 */
package cn.com.jallatec.module_message.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.PraiseItemBinding
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_base.route.RouterService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xiaojinzi.component.impl.Router
import util.justStart

class PraiseActivity :InteractiveBaseActivity() {
    override fun getType()="likes"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setMainTitle(R.string.praise)

        // Clicks reach this listener through the setOnItemChildClick calls in convert, so the view
        // id tells which part of the row was tapped.
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->

            if(view.id==R.id.des_layout){
                val interactiveItem = (adapter.getItem(position)as InteractiveItem)
                setRead(interactiveItem)
                // The routes are "0" to the moment detail (with an extra "0" argument), "1" to the
                // activities detail, "6" to the info detail and "4" to the Q&A detail. For any
                // other value, such as "2", setRead still runs but nothing is opened. Each route
                // is started inside launch.
                when(interactiveItem.releaseType){
                    "0"->{
                        launch {
                            Router.withApi(RouterService::class.java)
                                .toMomentDetail(this@PraiseActivity,interactiveItem.releaseDynamicId,"0").justStart()
                        }
                    }
                    "1"->{
                        launch (){
                            Router.withApi(RouterService::class.java)
                                .toActivitiesDetail(this@PraiseActivity,interactiveItem.releaseDynamicId).justStart()
                        }
                    }
                    "6"->{
                        launch (){
                            Router.withApi(RouterService::class.java).toInfoDetail(this@PraiseActivity,interactiveItem.releaseDynamicId).justStart()
                        }
                    }
                    "4"->{
                        launch {
                            Router.withApi(RouterService::class.java).toQADetail(this@PraiseActivity,interactiveItem.releaseDynamicId).justStart()
                        }
                    }
                }
            }
            // Nothing happens when senderId is null. Unlike the detail routes, this call is
            // neither wrapped in launch nor followed by justStart.
            if (view.id==R.id.iv_head){
                (adapter.data[position] as InteractiveItem).senderId?.let {
                    Router.withApi(RouterService::class.java).toUserSpace(this@PraiseActivity, it)
                }

            }

        }

    }

    /**
     * The layout is inflated with rvContent as its parent but not attached to it, so that the
     * adapter can add it when the list is empty.
     */
    override fun setEmptyView() {
        val emptyView = LayoutInflater.from(this)
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rvContent, false)
        emptyView.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
        emptyView.findViewById<TextView>(R.id.text).text = getString(R.string.no_liked)
        adapter.setEmptyView(emptyView)
    }

    override fun getAdapter(): BaseBindingAdapter<InteractiveItem, PraiseItemBinding> = adapter

    /**
     * This initializer runs when the activity is constructed, so the adapter already exists when
     * initView registers its listener, even though it is declared later in the class.
     */
    private val adapter: BaseBindingAdapter<InteractiveItem,PraiseItemBinding> =
        object : BaseBindingAdapter<InteractiveItem,PraiseItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): PraiseItemBinding {
                return PraiseItemBinding.inflate(layoutInflater, parent, false)
        }
        override fun convert(bd: PraiseItemBinding, holder: BaseViewHolder, item: InteractiveItem) {

                // msgState "1" hides the unread dot and "0" shows it. Any other value leaves the
                // dot as the recycled row last had it.
                when(item.msgState){
                    "1"->{
                        bd.unread.visibility=View.GONE
                    }
                    "0"->{
                        bd.unread.visibility=View.VISIBLE
                    }
                }
                bd.tvNickName.text=item.senderName
                bd.ivHead.load(
                    lifecycle, uri = item.senderIconUrl,circleCrop = true
                )
                bd.tvTime.text=item.formatTime()
                // The icon is reset on every bind because rows are reused. Only releaseType "0"
                // turns it back on, inside the when below.
                bd.likeIcon.visibility=View.GONE
                // The whole word is lowercased, so releaseType "4" gives "Liked your q&a". Types
                // "5", "6" and unknown values give "Liked your " with nothing after it.
                bd.typeContent.text = "Liked your ${
                    (when (item.releaseType) {
                        "0" -> {
                            bd.likeIcon.visibility=View.VISIBLE
                            getString(R.string.dynamic).lowercase()
                        }
                        "1" -> getString(R.string.comment).lowercase()
                        "2" -> getString(R.string.recommend).lowercase()
                        "3" -> "vote"
                        "4" -> "Q&A"
                        "5" -> ""
                        "6" -> ""
                        else -> ""
                    }).lowercase()
                }"

                // holder.adapterPosition is read when the click happens, not at bind time, so the
                // position stays correct after items are inserted or removed.
                bd.desLayout.setOnClickListener { bindingAdapter -> setOnItemChildClick(bindingAdapter,holder.adapterPosition) }
                bd.ivHead.setOnClickListener { view-> setOnItemChildClick(view,holder.adapterPosition)}

                // subType "0" or "1" replaces the text and icon set above, always saying
                // "comment". subType "4" shows the content with a thumbnail. Any other subType
                // leaves tvLikeContent and contentPic as the recycled row had them.
                when(item.subType ){
                    "0","1"->{
                        bd.likeIcon.visibility=View.GONE
                        bd.typeContent.text = "Liked your ${
                            getString(R.string.comment).lowercase()
                        }"

                        val likeSpanTitle = SpannableStringBuilder()
                        val nickName =
                            (object : ClickableSpan() {
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = Color.parseColor("#E6FFFFFF")
                                }

                                // The span exists only to recolor the name, so tapping it does
                                // nothing.
                                override fun onClick(widget: View) {}
                            })
                        // When there is no current user, the name is empty and the colored span
                        // below covers zero characters.
                        val userName = currentUser()?.name ?: ""
                        // For example, user name "Ann" and content "Hi" give "Ann :Hi", and the
                        // span then colors characters 0 to 3, which is just "Ann".
                        likeSpanTitle.append("$userName :${item.releaseContent}")
                        likeSpanTitle.setSpan(nickName,0,userName.length ,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        bd.tvLikeContent.text=likeSpanTitle

                        SpannedString(likeSpanTitle)
                        bd.contentPic.visibility = View.GONE

                    }
                    "4"->{
                        bd.tvLikeContent.text=item.releaseContent
                        bd.contentPic.visibility = View.VISIBLE
                        bd.contentPic.load(
                            lifecycle,uri = item.releaseThumbUrl,
                            cornerRadius = resources.getDimension(R.dimen.pt16)
                        )
                    }
                }


            }

            // Payload rebinds do nothing, so a partial update leaves the row as it was.
            override fun convertPayloads(
                bd: PraiseItemBinding,
                item: InteractiveItem,
                payloads: Bundle
            ) {
            }

        }


}
