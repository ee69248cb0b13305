/*
 * Shows the comment notifications on the user's own content and sends taps to reply, detail or
 * profile screens. The adapter chooses a row layout by subType: items with subType "0" use
 * otherProvider (view type 0), and all other items use reviewCommentProvider (view type 1). Both
 * providers are registered in initView before super.initView is called. Opening a row's content or
 * pressing reply first marks the item read with setRead, then starts navigation.
 */
package cn.com.jallatec.module_message.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_ui.BindingMultiAdapter
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.ReviewDynamicItemBinding
import cn.com.jallatec.module_base.databinding.ReviewsMessageItemBinding
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_base.route.RouterService

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xiaojinzi.component.impl.Router

import util.justStart

class ReviewActivity : InteractiveBaseActivity() {
    override fun getAdapter(): BaseQuickAdapter<InteractiveItem, *> = adapter

    /**
     * Category string this screen hands to InteractiveBaseActivity.
     */
    override fun getType(): String {
        return "comments"
    }

    /**
     * Row for items whose subType is anything other than "0". It shows the current user's name in
     * front of the released content, then the reply from the sender.
     */
    private val reviewCommentProvider = object : BindingItemProvider<InteractiveItem, ReviewsMessageItemBinding>() {
        override val itemViewType = 1
        override fun createBinding(parent: ViewGroup, viewType: Int): ReviewsMessageItemBinding {
            return ReviewsMessageItemBinding.inflate(layoutInflater, parent, false)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(bd: ReviewsMessageItemBinding, holder: BaseViewHolder, item: InteractiveItem) {
            // msgState "1" hides the unread dot and "0" shows it. Any other value leaves the dot
            // as the recycled view last had it.
            when(item.msgState){
                "1" ->{
                    bd.unread.visibility = View.GONE
                }
                "0" ->{
                    bd.unread.visibility = View.VISIBLE
                }
            }
            bd.apply {
                val builder = SpannableStringBuilder()
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {}
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#E6FFFFFF")
                    }
                }
                //博主自己发布的内容提醒高亮
                val name = currentUser(this@ReviewActivity)?.name ?: ""
                // For example, name "Ann" and content "Hi" give "Ann :Hi". The span then covers
                // indices 0 to 3, so only "Ann" takes the span colour. With no current user the
                // name is empty, so the span covers nothing.
                builder.append(name + " :" + item.releaseContent)
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the name is not
                // coloured.
                builder.setSpan(clickableSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvLikeContent.text = builder
                SpannedString(builder)
                bd.likeType.text = getString(R.string.reply_comment)
                tvNickName.text = item.senderName
                ivHead.load(
                    lifecycle = lifecycle,
                    uri = item.senderIconUrl,
                    circleCrop = true,
                )
                // Opens the reply screen for this item and marks it read. No adapter refresh
                // happens here.
                actionReply.setOnClickListener {
                    //回复
                    Router.withApi(RouterService::class.java).toReply(context, item)
                    setRead(item)
                }
                tvTime.text = item.formatTime()
                replayContent.text = item.interactiveContent

            }
        }

        override fun convertPayloads(bd: ReviewsMessageItemBinding, item: InteractiveItem, payloads: Bundle) {

        }
    }


    /**
     * Row for items with subType "0". Its heading is "Commented on your <kind>", where the kind
     * comes from releaseType, and it shows a rounded thumbnail of the released content.
     */
    private val otherProvider = object : BindingItemProvider<InteractiveItem, ReviewDynamicItemBinding>() {
        override val itemViewType = 0
        override fun createBinding(parent: ViewGroup, viewType: Int): ReviewDynamicItemBinding {
            return ReviewDynamicItemBinding.inflate(layoutInflater, parent, false)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(bd: ReviewDynamicItemBinding, holder: BaseViewHolder, item: InteractiveItem) {
            when(item.msgState){
                "1" ->{
                    bd.unread.visibility = View.GONE
                }
                "0" ->{
                    bd.unread.visibility = View.VISIBLE
                }
            }
            // releaseType "0" to "2" use lowercased string resources and "3" and "4" use fixed
            // English words. "5", "6" and unknown values give an empty label, so the heading ends
            // in two spaces.
            val type = when (item.releaseType) {
                "0" -> {
                    getString(R.string.dynamic).lowercase()
                }
                "1" -> {
                    getString(R.string.comment).lowercase()
                }
                "2" -> {
                    getString(R.string.recommend).lowercase()
                }
                "3" -> {
                    "vote"
                }
                "4" -> {
                    "Q & A"
                }
                "5" -> {
                    ""
                }
                "6" -> {
                    ""
                }
                else -> ""
            }
            val finalType = if(item.subType == "1"){
                "activity"
            }else{
                type
            }
            bd.likeType.text = "Commented on your $finalType "
            bd.tvLikeContent.text = item.releaseDynamicContent
            bd.contentPic.visibility = View.VISIBLE
            bd.contentPic.load(
                lifecycle = lifecycle,
                uri = item.releaseThumbUrl,
                cornerRadius = resources.getDimension(R.dimen.pt16)
            )
            // This replaces the dynamic content set a few lines earlier, so releaseContent is the
            // text that shows.
            bd.tvLikeContent.text = item.releaseContent
            bd.tvNickName.text = item.senderName
            // The default avatar is used both while loading and when the sender icon fails to
            // load.
            bd.ivHead.load(
                lifecycle = lifecycle,
                uri = item.senderIconUrl,
                placeholder = cn.com.jallatec.module_base.R.mipmap.default_avatar,
                error = cn.com.jallatec.module_base.R.mipmap.default_avatar,
                circleCrop = true
            )
            bd.tvTime.text = item.formatTime()
            // Same reply behaviour as the other row: open the reply screen, then mark the item
            // read.
            bd.actionReply.setOnClickListener {
                //回复
                Router.withApi(RouterService::class.java).toReply(context, item)
                setRead(item)
            }
            bd.replayContent.text = item.interactiveContent

        }

        override fun convertPayloads(bd: ReviewDynamicItemBinding, item: InteractiveItem, payloads: Bundle) {

        }
    }


    private val adapter: BaseQuickAdapter<InteractiveItem, *> = object : BindingMultiAdapter<InteractiveItem>() {
        // Decides the view type per position. For example, subType "0" gives 0 and the
        // otherProvider row. subType "1", any other string or null gives 1 and the
        // reviewCommentProvider row.
        override fun getItemType(data: List<InteractiveItem>, position: Int): Int {
            val item = data[position]
            val type = if (item.subType != "0") {
                1
            } else {
                0
            }
            return type
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Providers must be added before the list is bound, so every view type returned by
        // getItemType has a matching provider.
        with(adapter as BindingMultiAdapter<InteractiveItem>) {
            addItemProvider(reviewCommentProvider)
            addItemProvider(otherProvider)
        }

        setMainTitle(R.string.reviews)
        super.initView(savedInstanceState)

        (adapter as BindingMultiAdapter<InteractiveItem>).addChildClickViewIds(
            R.id.iv_head, R.id.review_content_layout,R.id.content,
        )
        // Keeps a reference to the activity for the route calls made inside the click lambdas.
        val act = this
        (adapter as BindingMultiAdapter<InteractiveItem>).setOnItemChildClickListener { _, view, position ->
            LogUtils.i("点击事件")
            // Only the content areas open a detail screen. Tapping the head view goes to the
            // sender's profile instead.
            if (view.id == R.id.review_content_layout || view.id == R.id.content) {
                val item = (adapter as BindingMultiAdapter<InteractiveItem>).getItem(position) as InteractiveItem
                // Marked read before the releaseType switch, so types "2", "3" and "5", which have
                // no navigation, are still marked read.
                setRead(item)
                when (item.releaseType) {
                    "0" -> {
                        // Each route call is built and then started with justStart inside launch.
                        // releaseType "0" opens moment detail with the extra argument "0".
                        launch({
                            val id = item.releaseDynamicId
                            val call = Router.withApi(RouterService::class.java).toMomentDetail(act, id,"0")
                            call.justStart()
                        })

                    }
                    "1" -> {
                        launch({
                            val id = item.releaseDynamicId
                            val call = Router.withApi(RouterService::class.java).toActivitiesDetail(act, id)
                            call.justStart()
                        })
                    }
                    "2" -> {
                        //目前没有这个跳转
                    }
                    "3" -> {

                    }
                    "4" -> {
                        launch({
                            val id = item.releaseDynamicId
                            val call = Router.withApi(RouterService::class.java).toQADetail(act, id)
                            call.justStart()
                        })

                    }
                    "5" -> {
                        //目前没有这个跳转
                    }

                    "6" -> {
                        launch({
                            val call = Router.withApi(RouterService::class.java).toInfoDetail(act, item.releaseDynamicId)
                            call.justStart()
                        })
                    }
                }
            } else if (view.id == R.id.iv_head) {
                // Reads senderId straight from the adapter data. A null senderId means nothing
                // happens.
                val userId = (adapter as BindingMultiAdapter<InteractiveItem>).data[position].senderId
                userId?.let {
                    Router.withApi(RouterService::class.java).toUserSpace(act, it)
                }
            }

        }
    }

    /**
     * Returns early when an empty view already exists, so the layout is inflated at most once for
     * this adapter.
     */
    override fun setEmptyView() {
        if (adapter.hasEmptyView()) {
            return
        }
        // The RecyclerView is passed as parent only to resolve layout params. The view is not
        // attached to it here; the adapter takes it through setEmptyView.
        val emptyView = LayoutInflater.from(this).inflate(
            cn.com.jallatec.lib_ui.R.layout.default_empty_view,
            binding.rvContent, false
        )
        emptyView.findViewById<View>(R.id.view)
            .setBackgroundResource(R.mipmap.folder_empty)
        // The empty-state text uses the no_comments string, and the image above it shows the
        // folder_empty picture.
        emptyView.findViewById<TextView>(R.id.text).text = getString(R.string.no_comments)
        adapter.setEmptyView(emptyView)
    }

}
