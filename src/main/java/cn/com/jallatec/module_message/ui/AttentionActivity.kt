/*
 * Shows a list of interactive messages with two row layouts, built on InteractiveBaseActivity. A
 * multi-type adapter picks each row's view type from the item's subType, and two item providers
 * each claim one of those types: subType "2" gets the follow row, and every other subType gets the
 * content row. Tapping a row marks the message read through setRead and opens a user page or a
 * detail page through the Router API. initView adds both providers before it hands off to the base
 * initView, and the class also supplies the empty-state view and the getType string.
 */
package cn.com.jallatec.module_message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_ui.BindingMultiAdapter
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.FollowedMessageItemBinding
import cn.com.jallatec.module_base.databinding.ReviewDynamicItemBinding
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import util.justStart

class AttentionActivity : InteractiveBaseActivity() {

    /**
     * Built lazily, so the adapter is created on the first getAdapter call. getItemType maps
     * subType "2" to 2 and every other value, including "3" and null, to 0. For example, subType
     * "3" gives 0 and is drawn by otherProvider.
     */
    private val multiAdapter: BindingMultiAdapter<InteractiveItem> by lazy {
        object : BindingMultiAdapter<InteractiveItem>() {
            override fun getItemType(data: List<InteractiveItem>, position: Int): Int {
                return when (data[position].subType) {
                    "2" -> {
                        2
                    }
                    "3" -> {
                        0
                    }
                    else -> 0
                }
            }
        }
    }
    /**
     * Its itemViewType 2 matches what getItemType returns for subType "2".
     */
    private val followProvider =
        object : BindingItemProvider<InteractiveItem, FollowedMessageItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): FollowedMessageItemBinding {
                return FollowedMessageItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(
                bd: FollowedMessageItemBinding,
                holder: BaseViewHolder,
                item: InteractiveItem,
            ) {
                // "0" shows the unread dot and "1" hides it. Any other msgState leaves the
                // visibility unchanged, so a recycled view keeps the state set by the item it
                // showed before.
                when (item.msgState) {
                    "1" -> {
                        bd.unread.visibility = View.GONE
                    }
                    "0" -> {
                        bd.unread.visibility = View.VISIBLE
                    }
                }
                val name = item.senderName ?: ""
                // Names longer than 12 characters are cut and end with an ellipsis
                val shownName = if (name.length > 12) {
                    // This branch runs only when name is longer than 12 characters, so senderName
                    // is not null here. A 15-character name becomes its first 12 characters plus
                    // "…", 13 characters in all. A name of exactly 12 characters is shown whole.
                    item.senderName?.subSequence(0, 12).toString() + "…"
                } else {
                    item.senderName ?: ""
                }
                bd.tvName.text = "$shownName Followed you"
                bd.time.text = item.formatTime()
                // The tap does nothing if senderId is null. For an unread item it marks the
                // message read, sets msgState to "1" in place and redraws that row so the dot
                // disappears, then opens the sender's user space.
                bd.root.setOnClickListener {
                    item.senderId?.let {
                        if (item.msgState == "0") {
                            setRead(item)
                            item.msgState = "1"
                            // The position is looked up from the item when the tap happens, not
                            // captured at bind time, so it still points to the right row after the
                            // list has shifted.
                            this@AttentionActivity.getAdapter()
                                .notifyItemChanged(this@AttentionActivity.getAdapter().getItemPosition(item))
                        }
                        Router.withApi(RouterService::class.java).toUserSpace(this@AttentionActivity, it)
                    }
                }
            }

            // Left empty, so payload-based partial updates change nothing on this row.
            override fun convertPayloads(
                bd: FollowedMessageItemBinding,
                item: InteractiveItem,
                payloads: Bundle,
            ) {
            }

            override val itemViewType: Int
                get() = 2

        }

    /**
     * Its itemViewType 0 makes it the row for every subType except "2".
     */
    private val otherProvider: BindingItemProvider<InteractiveItem, ReviewDynamicItemBinding> =
        object : BindingItemProvider<InteractiveItem, ReviewDynamicItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): ReviewDynamicItemBinding {
                return ReviewDynamicItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(
                bd: ReviewDynamicItemBinding,
                holder: BaseViewHolder,
                item: InteractiveItem,
            ) {
                when (item.msgState) {
                    "1" -> {
                        bd.unread.visibility = View.GONE
                    }
                    "0" -> {
                        bd.unread.visibility = View.VISIBLE
                    }
                }
                // The listener is cleared first because releaseType "3", "5", "6" and unknown
                // values set none. Without this, a recycled view would keep the previous item's
                // click action.
                bd.root.setOnClickListener(null)
                // Each branch returns the label text for the row and, for most types, also
                // attaches a click handler that marks the item read and opens the matching detail
                // page.
                val type = when (item.releaseType) {
                    "0" -> {
                        bd.root.setOnClickListener {
                            setItemRead(item)
                            launch({
                                val call = Router.withApi(RouterService::class.java)
                                    .toMomentDetail(this@AttentionActivity, item.releaseDynamicId, "0")
                                call.justStart()
                            })
                        }
                        getString(R.string.dynamic).lowercase()
                    }
                    "1" -> {
                        bd.root.setOnClickListener {
                            setItemRead(item)
                            launch({
                                // If releaseId is null, the block returns without navigating, but
                                // setItemRead has already run.
                                val id = item.releaseId ?: return@launch
                                val call = Router.withApi(RouterService::class.java)
                                    .toActivitiesDetail(this@AttentionActivity, id)
                                call.justStart()
                            })
                        }
                        getString(R.string.comment).lowercase()
                    }
                    "2" -> {
                        // For type "2" the click listener is attached from inside a launch block
                        // rather than during the bind itself, so it is in place only once that
                        // block has run.
                        launch({
                            bd.root.setOnClickListener {
                                setItemRead(item)
                                this@AttentionActivity.launch({
                                    val id = item.releaseId ?: return@launch
                                    val call = Router.withApi(RouterService::class.java)
                                        .toInfoDetail(this@AttentionActivity, id)
                                    call.justStart()
                                })
                            }
                        })
                        getString(R.string.recommend).lowercase()
                    }
                    "3" -> {
                        "vote"
                    }
                    "4" -> {
                        bd.root.setOnClickListener {
                            setItemRead(item)
                            launch({
                                val id = item.releaseId ?: return@launch
                                val call = Router.withApi(RouterService::class.java)
                                    .toQADetail(this@AttentionActivity, id)
                                call.justStart()
                            })
                        }
                        "Q & A"
                    }
                    "5" -> {
                        ""
                    }
                    "6" -> {
                        ""
                    }
                    else -> {
                        ""
                    }
                }
                // subType "0" or "1" overrides the label with "comment". For example, releaseType
                // "4" with subType "1" gives "comment", while with subType "3" it gives "Q & A".
                val likeTypeText =
                    if (item.subType == "0" || item.subType == "1") "comment" else type
                bd.actionReply.visibility = View.GONE
                // The label is inserted after the fixed phrase, with a trailing space. An empty
                // label from types "5" and "6" leaves "Tagged you in an  ".
                bd.likeType.text = "Tagged you in an $likeTypeText "
                bd.tvLikeContent.text = item.releaseDynamicContent
                bd.contentPic.visibility = View.VISIBLE
                // The thumbnail is loaded against the activity lifecycle and given rounded corners
                // of the pt16 dimension.
                bd.contentPic.load(
                    lifecycle,
                    item.releaseThumbUrl,
                    cornerRadius = resources.getDimension(R.dimen.pt16)
                )
                bd.tvLikeContent.text = item.releaseContent
                bd.tvNickName.text = item.senderName
                bd.ivHead.load(lifecycle, item.senderIconUrl, circleCrop = true)
                bd.tvTime.text = item.formatTime()

                bd.actionReply.setOnClickListener {
                    Router.withApi(RouterService::class.java).toReply(context, item)
                    setRead(item)
                }
                bd.replayContent.visibility = View.GONE
                // Tapping the avatar opens the sender's space and then calls setRead, but only
                // when senderId is not null. Unlike the follow row, it neither changes msgState
                // nor redraws the row.
                bd.ivHead.setOnClickListener {
                    item.senderId?.let {
                        Router.withApi(RouterService::class.java).toUserSpace(this@AttentionActivity, it)
                        setRead(item)
                    }
                }
            }

            override fun convertPayloads(
                bd: ReviewDynamicItemBinding,
                item: InteractiveItem,
                payloads: Bundle,
            ) {
            }

            override val itemViewType: Int
                get() = 0
        }

    /**
     * Returns the same lazily created adapter on every call, so both providers and the base class
     * share one instance.
     */
    override fun getAdapter(): BindingMultiAdapter<InteractiveItem> = multiAdapter

    /**
     * Both providers are registered and the title is set before super.initView runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getAdapter().addItemProvider(followProvider)
        getAdapter().addItemProvider(otherProvider)
        setMainTitle(R.string.attention)
        super.initView(savedInstanceState)
    }

    override fun setEmptyView() {
        // Inflated with rvContent as the parent so its layout params resolve, but with attach set
        // to false, because setEmptyView does the attaching.
        val view = LayoutInflater.from(this)
            .inflate(
                cn.com.jallatec.lib_ui.R.layout.default_empty_view,
                binding.rvContent,
                false
            )
        view.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
        view.findViewById<TextView>(R.id.text).text = getString(R.string.no_mentions)
        getAdapter().setEmptyView(view)
    }

    override fun getType(): String {
        return "mentions"
    }

    /**
     * Delegates to setRead only. It leaves msgState and the row's unread dot as they are until the
     * list is rebound.
     */
    private fun setItemRead(item: InteractiveItem) {
        setRead(item)
    }
}
