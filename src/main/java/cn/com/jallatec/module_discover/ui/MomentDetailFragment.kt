/*
 * Shows one moment chosen by the "dynamicId" argument and lets the user act on it. It loads the
 * moment through MomentDetailViewModel and renders it: author, text with mention and link spans,
 * location, a photo grid, the follow or delete button, the like count and a paged comment list.
 * User actions such as like, follow, delete, comment, reply and the long-press menu call
 * view-model methods. Their results come back as LiveData, which initView and initObserver turn
 * into view updates. The same results are also written into the shared discoverEvent object, which
 * onHidden hands to DiscoverHomeModel whenever the fragment is hidden.
 */
package cn.com.jallatec.module_discover.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_ui.wiget.expand.FormatData
import cn.com.jallatec.lib_ui.wiget.expand.LinkType
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.Code
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.databinding.MomentDetailFragmentBinding
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.getViewModel
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.CommentInputToolBar
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_discover.adapter.MomentPhotoAdapter
import cn.com.jallatec.module_discover.entity.DiscoverEvent
import cn.com.jallatec.module_discover.model.DiscoverHomeModel
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.vanniktech.emoji.EmojiPopup
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Job
import util.justStart

class MomentDetailFragment : BaseVMFragment<MomentDetailFragmentBinding>() {


    /**
     * Set from the "openComment" argument in initView; the first hasFocus emission uses it to open
     * the comment composer once, then resets it so later emissions do nothing.
     */
    var openComment = false

    /**
     * Resolved on first access through getViewModel, so every observer and request in this
     * fragment shares one instance.
     */
    val viewModel: MomentDetailViewModel by lazy {
        getViewModel()
    }

    /**
     * Single mutable snapshot of like, follow and comment state for this moment; the detail
     * observer fills it, the like, follow and comment handlers update it, and onHidden publishes
     * it.
     */
    val discoverEvent: DiscoverEvent by lazy {
        DiscoverEvent()
    }

    /**
     * Falls back to "0" when the argument is missing; used in every request, in report and reply
     * routing, and in comment deletion.
     */
    val dynamicId by lazy {
        arguments?.getString("dynamicId") ?: "0"
    }

    /**
     * Passed through to getMomentDetail and copied into discoverEvent without being read here;
     * defaults to "0".
     */
    val purpose by lazy {
        arguments?.getString("purpose") ?: "0"
    }

    /**
     * getInt yields 0 for a missing key, and the elvis covers a null arguments bundle; only copied
     * into discoverEvent.
     */
    val position by lazy {
        arguments?.getInt("position") ?: 0
    }

    /**
     * Built with the report item list; the selection callback ignores which item was picked and
     * always opens the report screen for this moment.
     */
    internal val shareFragment: ShareFragment by lazy {
        ShareFragment(this, ShareItem.createReportList())
    }


    /**
     * Only used as the dynamicType of comment deletion; the other calls pass the same "0" as a
     * literal.
     */
    val dynamicType = "0"


    /**
     * Inflated against commentList only for layout params (attachToRoot false), then installed as
     * the adapter's empty view, so it shows whenever the comment list is empty.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.no_comments_layout,
            binding.commentList,
            false,
        )
    }


    /**
     * One input popup shared by the comments action, comment() and the result observers, which
     * dismiss it; every dismissal also hides the soft keyboard.
     */
    internal val toolbar: CommentInputToolBar by lazy {
        CommentInputToolBar(requireContext()).apply {
            setOnDismissListener {
                KeyboardUtils.hideSoftInput(requireActivity())
            }
        }
    }


    /**
     * Created with the fragment itself; its rows come only from viewModel.commentList in
     * initObserver.
     */
    private val commentAdapter: MomentDetailCommentAdapter = MomentDetailCommentAdapter(this)


    /**
     * Registers the result observers first, then wires refresh, menus, the detail observer and the
     * click handlers, and starts the first detail load with a loading dialog.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initObserver()
        val lifecycle = lifecycle
        // One photo adapter per initView; the detail observer reattaches it to photoList on every
        // emission, so repeated refreshes reuse it instead of creating new ones.
        val adapter = MomentPhotoAdapter(lifecycle)
        openComment = arguments?.getBoolean("openComment") ?: false
        with(binding) {
            // Pull-to-refresh reloads the whole detail; finishRefresh(1000) and
            // finishLoadMore(1000) end the animations after 1000 ms whether or not the request has
            // finished.
            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    binding.smartRefresh.finishRefresh(1000)
                    val info = currentUser()
                    viewModel.getMomentDetail(
                        userId = info?.userId,
                        dynamicId = dynamicId,
                        purpose = purpose,
                        type = "0",
                    )
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Asks the view model for the next comment page; paging state is kept there,
                    // and results arrive through commentList.
                    viewModel.nextPageComment(currentUser()?.userId, dynamicId)
                    binding.smartRefresh.finishLoadMore(1000)
                }
            })

            // The activity bar's right image opens the report share sheet; onHidden keeps this
            // button visible only while this fragment is shown.
            activityBar()?.imgRight?.apply {
                setOnClickListener {
                    shareFragment.show(
                        parentFragmentManager,
                    ) { _ ->
                        launch {
                            // Report type "0" with dynamicType "0" targets the moment itself; the
                            // comment-report path below uses type "1" with a comment id.
                            Router.withApi(RouterService::class.java)
                                .toReport(requireContext(), "0", "0", dynamicId, "")
                        }
                    }
                }
            }

            val info = currentUser()

            // The job returned by getMomentDetail is handed to showDialog together with true, so
            // the loading dialog opens for this first request.
            showDialog(
                true,
                viewModel.getMomentDetail(
                    userId = info?.userId,
                    dynamicId = dynamicId,
                    purpose = purpose,
                    type = "0",
                ),
            )
            // A null detail means the moment is gone: navigating to the not-exist page with
            // popUpTo(nav_detail, inclusive) removes this detail entry, so back does not return to
            // an empty screen.
            viewModel.momentDetail.observe(this@MomentDetailFragment) {
                if (it == null) {
                    val navOptions = navOptions {
                        popUpTo(R.id.nav_detail) {
                            inclusive = true
                        }
                    }
                    findNavController().navigate(
                        R.id.nav_context_not_exist,
                        null,
                        navOptions,
                    )
                    return@observe
                }
                // Seeds the event with the server values so that later local changes to like,
                // follow and comment counts start from the loaded numbers.
                discoverEvent.apply {
                    isLike = it.isLikes
                    followState = it.state
                    listCount = it.likesNum
                    commentCount = it.commentsNum
                    position = this@MomentDetailFragment.position
                    purpose = this@MomentDetailFragment.purpose
                }
                // Only "1" counts as liked; this selection state later decides whether a tap sends
                // like or unlike.
                like.isSelected = it.isLikes == "1"
                likeCount.text = it.likesNum
                userIcon.load(lifecycle, it.personIconUrl, placeholder = R.mipmap.default_user_icon, circleCrop = true)
                userIcon.clickWithTrigger { _ ->
                    Router.withApi(RouterService::class.java)
                        .toUserSpace(requireContext(), it.personId)
                }
                userName.text = it.personName
                userType.load(lifecycle, it.levelIconUrl)
                uploadTime.text = TimeUtils.discoverTime(it.dynamicTime)
                // Mentions become spans from the start and end offsets, which arrive as strings;
                // toInt throws NumberFormatException if one is not a plain integer.
                momentsDescription.setContent(
                    content = it.content,
                    atList = it.atList?.map { at ->
                        FormatData.PositionData(
                            start = at.start.toInt(),
                            end = at.end.toInt(),
                            relativeData = at.byAtPersonName,
                            showType = LinkType.MENTION_TYPE,
                        )
                    },
                )
                // Link spans open the web page, with "" in place of a null URL. Mention spans open
                // the first atList entry whose name appears in the clicked text, so clicking
                // "@abc" matches an entry named "abc". If nothing matches, or the type is anything
                // else, nothing happens.
                momentsDescription.setLinkClickListener { type, content, relativeData ->
                    when (type) {
                        LinkType.LINK_TYPE -> {
                            Router.withApi(RouterService::class.java)
                                .toWeb(requireContext(), content ?: "", null, false)
                        }

                        LinkType.MENTION_TYPE -> {
                            it.atList?.firstOrNull { at ->
                                content!!.contains(at.byAtPersonName)
                            }?.let { atData ->
                                Router.withApi(RouterService::class.java)
                                    .toUserSpace(requireContext(), atData.byAtPersonId)
                            }
                        }

                        else -> {
                        }
                    }
                }
                // Both branches set visibility explicitly, so a refresh that drops the address
                // hides a layout shown earlier.
                if (it.address.isNullOrEmpty()) {
                    locationLayout.isVisible = false
                } else {
                    locationLayout.isVisible = true
                    address.text = it.address
                }

                photoList.apply {
                    // Three-column grid; the layout manager and adapter are reassigned on each
                    // detail emission.
                    layoutManager = GridLayoutManager(context, 3)
                    this.adapter = adapter
                }
                // Media URLs map to AcoPhoto paths, with "" for a null URL. Tapping opens the
                // gallery at the tapped index of the same list. With no media, setList is skipped,
                // so the adapter keeps whatever it showed before.
                if (!it.mediaList.isNullOrEmpty()) {
                    val ref = ArrayList<AcoPhoto>().apply {
                        it.mediaList?.forEach { data ->
                            add(AcoPhoto(path = data.mediaUrl.orEmpty()))
                        }
                    }
                    adapter.setList(ref)
                    adapter.setOnItemClickListener { _, _, position ->
                        Router.withApi(RouterService::class.java)
                            .toGallery(requireContext(), ref, position, false)
                    }
                }

                // Button look per follow state: "0" shows follow, "1" and "2" show following with
                // different icons, and "3" (own moment) shows delete; any other value leaves the
                // previous look in place.
                when (it.state) {
                    "0" -> {
                        // 未关注
                        followTv.text = requireActivity().resources.getString(R.string.follow)
                        followIcon.setImageResource(R.mipmap.add_follow)
                        followTv.setTextColor(resources.getColor(R.color.base_green))
                        followLayout.background =
                            requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg_01)
                    }

                    "1" -> {
                        // 已关注
                        followTv.text = requireActivity().resources.getString(R.string.following)
                        followIcon.setImageResource(R.mipmap.follwed_icon)
                        followTv.setTextColor(resources.getColor(R.color.cc_white))
                        followLayout.background =
                            requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                    }

                    "2" -> {
                        // 相互关注
                        followTv.text = requireActivity().resources.getString(R.string.following)
                        followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                        followTv.setTextColor(resources.getColor(R.color.cc_white))
                        followLayout.background =
                            requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                    }

                    "3" -> {
                        // 自己的动态
                        followTv.text = requireActivity().resources.getString(R.string.delete)
                        followIcon.setImageResource(R.mipmap.moment_delete_icon)
                        followTv.setTextColor(resources.getColor(R.color.point_red))
                        followLayout.background =
                            requireActivity().resources.getDrawable(R.drawable.moment_follow_delete_btn_bg)
                    }
                }
                // The handler captures this emission's entity and changes its state in place after
                // a successful request, so the next tap takes the next transition. The login check
                // only launches the login screen; the follow branches below then stop on their own
                // when currentUser() or its userId is null.
                followLayout.setOnClickListener { _ ->
                    if (!AppViewStore.instance.isLogin()) {
                        launch {
                            Router.withApi(RouterService::class.java).toLoginView(requireContext()).justStart()
                        }
                    }
                    // Transitions on success: "0" follow → "1"; "1" unfollow → "0"; "2" unfollow →
                    // "5"; "5" follow → "1" with the mutual icon; "3" asks to delete the moment;
                    // "4" does nothing.
                    when (it.state) {
                        "0" -> {
                            val info = currentUser()
                            if (info == null) return@setOnClickListener
                            info.userId.apply {
                                if (this == null) return@setOnClickListener
                                // The third argument is the action: "0" asks to follow and "1"
                                // asks to unfollow, as the resulting state changes show.
                                val job: Job = viewModel.updateFollowState(this, it.personId, "0")
                                // Completion fires on success and failure alike; the outcome is
                                // read from viewModel.loadState, so the UI changes only when the
                                // shared load state equals HomeViewModel.SUCCESS.
                                job.invokeOnCompletion { _ ->
                                    if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                                        it.state = "1"
                                        discoverEvent.followState = it.state
                                        followTv.text =
                                            requireActivity().resources.getString(R.string.following)
                                        followIcon.setImageResource(R.mipmap.follwed_icon)
                                        followTv.setTextColor(resources.getColor(R.color.cc_white))
                                        followLayout.background =
                                            requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                                    }
                                }
                            }
                        }

                        "1" -> {
                            val info = currentUser()
                            if (info == null) return@setOnClickListener
                            info.userId.apply {
                                if (this == null) return@setOnClickListener
                                val job: Job = viewModel.updateFollowState(this, it.personId, "1")
                                job.invokeOnCompletion { _ ->
                                    if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                                        it.state = "0"
                                        discoverEvent.followState = it.state
                                        followTv.text =
                                            requireActivity().resources.getString(R.string.follow)
                                        followIcon.setImageResource(R.mipmap.add_follow)
                                        followTv.setTextColor(resources.getColor(R.color.base_green))
                                        followLayout.background =
                                            requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg_01)
                                    }
                                }
                            }
                        }

                        "2" -> {
                            val info = currentUser()
                            if (info == null) return@setOnClickListener
                            info.userId.apply {
                                if (this == null) return@setOnClickListener
                                // Unfollowing someone mutual sends the same "1" action as state
                                // "1", but stores "5" instead of "0"; the "5" branch uses that to
                                // restore the mutual icon when the user follows again.
                                val job: Job = viewModel.updateFollowState(this, it.personId, "1")
                                job.invokeOnCompletion { _ ->
                                    if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                                        it.state = "5"
                                        discoverEvent.followState = it.state
                                        followTv.text =
                                            requireActivity().resources.getString(R.string.follow)
                                        followIcon.setImageResource(R.mipmap.add_follow)
                                        followTv.setTextColor(resources.getColor(R.color.base_green))
                                        followLayout.background =
                                            requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg_01)
                                    }
                                }
                            }
                        }

                        "3" -> {
                            // Confirmation dialog for deleting one's own moment, shown with the
                            // child fragment manager.
                            val dialog = DefaultConfirmDialog(this@MomentDetailFragment)
                            dialog.setTitle(resources.getString(R.string.delete_moments))
                            dialog.setLeftText(resources.getString(R.string.cancel))
                            dialog.setRightText(resources.getString(R.string.ok))
                            dialog.setLeftClick { dialog.dismiss() }
                            dialog.setRightClick {
                                currentUser()?.let { info ->
                                    info.userId?.apply {
                                        // After a successful delete, the host activity gets
                                        // RESULT_OK with an empty Intent and finishes, which lets
                                        // the caller notice the deletion; momentType "0" matches
                                        // the other moment calls.
                                        viewModel.deleteMoment(this, it.id, momentType = "0")
                                            .invokeOnCompletion {
                                                if (viewModel.loadState.value != HomeViewModel.SUCCESS) return@invokeOnCompletion
                                                // activity is null once the fragment is detached, so
                                                // a delete that completes after leaving the screen
                                                // ends here without touching the host.
                                                val host = activity ?: return@invokeOnCompletion
                                                host.setResult(
                                                    Activity.RESULT_OK,
                                                    Intent(),
                                                )
                                                host.finish()
                                            }
                                    }
                                }
                                // Runs right after the delete request starts, so the dialog closes
                                // without waiting for the result.
                                dialog.dismiss()
                            }
                            dialog.show(childFragmentManager)
                        }

                        "4" -> {
                        }

                        "5" -> {
                            val info = currentUser()
                            if (info == null) return@setOnClickListener
                            info.userId.apply {
                                if (this == null) return@setOnClickListener
                                val job: Job = viewModel.updateFollowState(this, it.personId, "0")
                                job.invokeOnCompletion { _ ->
                                    if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                                        it.state = "1"
                                        discoverEvent.followState = it.state
                                        followTv.text =
                                            requireActivity().resources.getString(R.string.following)
                                        followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                                        followTv.setTextColor(resources.getColor(R.color.cc_white))
                                        followLayout.background =
                                            requireActivity().resources.getDrawable(R.drawable.moment_follow_btn_bg)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            allComment.setOnClickListener {
                // Scrolls the outer scroll view so the comments header reaches the top.
                scrollLayout.smoothScrollTo(0, commentsTv.top)
            }
            // The like button sends purpose "0" (unlike) when it is selected and "1" (like)
            // otherwise. The loading dialog opened here is closed by the commentLikeStatus
            // observer, which also updates the count. Without a logged-in user with a userId, no
            // request is sent.
            like.setOnClickListener {
                if (!AppViewStore.instance.isLogin()) {
                    launch {
                        Router.withApi(RouterService::class.java).toLoginView(requireContext()).justStart()
                    }
                }
                currentUser()?.apply {
                    if (this.userId == null) return@setOnClickListener
                    showDialog(true)
                    viewModel.updateLikeState(
                        userId = this.userId!!,
                        purpose = if (like.isSelected) "0" else "1",
                        type = "0",
                        dynamicType = "0",
                        dynamicId = dynamicId,
                    )
                }
            }

            // Nested scrolling is off so the list scrolls with scrollLayout instead of on its own;
            // scroll-to-comment code depends on commentList being positioned inside it.
            commentList.apply {
                this.adapter = commentAdapter
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
            // The empty view's button opens the login screen when signed out, otherwise the
            // composer for a top-level comment.
            emptyView.findViewById<TextView>(R.id.to_comment).setOnClickListener {
                if (!AppViewStore.instance.isLogin()) {
                    launch {
                        Router.withApi(RouterService::class.java).toLoginView(requireContext()).justStart()
                    }
                } else {
                    comment("0")
                }
            }
            commentAdapter.apply {
                setEmptyView(emptyView)
                // The long-press menu uses one string array for the user's own comments and
                // another for other people's. Index 0 replies, 1 copies the text and 2 deletes or
                // reports depending on ownership. Any other index does nothing. A missing current
                // user counts as not own, because the ids are compared with a nullable right side.
                setOnItemLongClickListener { _, _, position ->
                    val observerId = (data[position] as CommentsEntity).observerInfo.observerId

                    val isOwn = observerId == currentUser()?.userId
                    val menuArr =
                        if (isOwn) {
                            resources.getStringArray(R.array.discover_comment_1)
                        } else {
                            resources.getStringArray(R.array.discover_comment_2)
                        }

                    DefaultSelectItemDialog(this@MomentDetailFragment).show(
                        parentFragmentManager,
                        menuArr,
                    ) {
                        when (it) {
                            0 -> {
                                // A reply targets the comment id and its author, passed as
                                // interactedId; replyId stays "", so this replies to the comment
                                // itself and not to an earlier reply.
                                comment("1", (data[position] as CommentsEntity).id, interactedId = (data[position] as CommentsEntity).observerInfo.observerId)
                            }

                            1 -> {
                                ClipboardUtils.copyText((data[position] as CommentsEntity).content)
                                showToast("Link successfully copied")
                            }

                            2 -> {
                                if (isOwn) {
                                    // delete
                                    val info = currentUser()
                                    // Returning true from the menu callback on a missing user or
                                    // userId ends the action quietly, with no dialog.
                                    if (info == null) return@show true
                                    val userId = info.userId ?: return@show true
                                    DefaultConfirmDialog(this@MomentDetailFragment).apply {
                                        setTitle(this@MomentDetailFragment.resources.getString(R.string.delete_comment))
                                        setLeftText(this@MomentDetailFragment.resources.getString(R.string.cancel))
                                        setRightText(this@MomentDetailFragment.resources.getString(R.string.delete))
                                        setLeftClick { dismiss() }
                                        setRightClick {
                                            // Comment delete uses type "1" with no reply id; the
                                            // list is refetched on completion whatever the result,
                                            // so the visible rows match the server again.
                                            viewModel.deleteComment(
                                                userId = userId,
                                                type = "1",
                                                dynamicType = dynamicType,
                                                dynamicId = dynamicId,
                                                commentId = (data[position] as CommentsEntity).id,
                                                replyId = null,
                                            ).invokeOnCompletion {
                                                viewModel.getCommentListResult(
                                                    userId,
                                                    dynamicId,
                                                )
                                            }
                                            // Dismisses immediately after starting the delete,
                                            // like the moment delete dialog above.
                                            dismiss()
                                        }
                                    }.show(childFragmentManager)
                                } else {
                                    Router.withApi(RouterService::class.java)
                                        .toReport(
                                            context = requireContext(),
                                            type = "1",
                                            dynamicType = "0",
                                            dynamicId = dynamicId,
                                            commentId = (data[position] as CommentsEntity).id,
                                        )
                                }
                            }

                            else -> {
                            }
                        }
                        return@show true
                    }
                    return@setOnItemLongClickListener false
                }
                // Tapping a child view of a row opens that comment's reply list, passing the
                // adapter position and the entity at that index.
                setOnItemChildClickListener { _, _, position ->
                    Router.withApi(RouterService::class.java)
                        .toReplyList(
                            context = requireContext(),
                            position = position,
                            dynamicType = "0",
                            dynamicId = dynamicId,
                            commentsEntity = data[position] as CommentsEntity,
                        )
                }
            }
            // Same flow as comment("0") but written inline: each tap shows the toolbar, builds a
            // new emoji popup bound to its edit text, and replaces the emoji and send handlers, so
            // only the latest handlers are active.
            commentsAction.setOnClickListener {
                toolbar.show(root, 0, 0)
                val mEmojiPopup: EmojiPopup = EmojiPopup(
                    root, editText = toolbar.contentView.findViewById<EditText>(R.id.edit_text),
                    onEmojiPopupShownListener = {
                        toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                            .setImageResource(R.mipmap.keyboard_icon)
                    },
                    onEmojiPopupDismissListener = {
                        toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                            .setImageResource(R.mipmap.emoji_icon)
                    },
                )
                // The emoji popup swaps the button icon between keyboard and emoji as it opens and
                // closes.
                toolbar.setMEmojiClick {
                    mEmojiPopup.toggle()
                }
                toolbar.setMSendClick {
                    currentUser()?.apply {
                        if (this.userId == null) return@setMSendClick
                        // Blank input shows a toast; otherwise the post job goes into the loading
                        // dialog, and its result comes back through commentStatus.
                        if (toolbar.content.isEmpty()) {
                            showToast("Please input the content.")
                        } else {
                            val job =
                                viewModel.commentMoment(this.userId!!, dynamicId, toolbar.content)
                            showDialog(true, job)
                        }
                    }
                }
            }

            // hasFocus works here only as a one-shot trigger to open the composer when the screen
            // was opened with openComment set.
            viewModel.hasFocus.observe(this@MomentDetailFragment) {
                if (openComment) {
                    openComment = false
                    comment("0")
                }
            }
        }
    }

    /**
     * Observers for comment list, count and post results; registered before any request starts,
     * from initView.
     */
    private fun initObserver() {
        viewModel.commentList.observe(this) {
            commentAdapter.apply {
                setList(it)
            }
        }
        // The count label is later parsed as an Int by the post-success path, so it must hold
        // plain digits.
        viewModel.commentCount.observe(this) {
            binding.allCommentCount.text = it.toString()
        }
        // Every post result closes the keyboard and the composer first. On SUCCESS the count is
        // bumped locally, for example "12" becomes "13" and is also stored in discoverEvent; then
        // the list is refetched and scrolled into view. COMMENT_DELETED and every other code only
        // show a toast.
        viewModel.commentStatus.observe(this) {
            KeyboardUtils.hideSoftInput(toolbar.contentView)
            toolbar.dismiss()
            when (it) {
                MomentDetailViewModel.SUCCESS -> {
                    showToast(
                        resources.getString(
                            R.string.posted,
                        ),
                    )
                    binding.allCommentCount.apply {
                        val s = (text.toString().toInt() + 1).toString()
                        discoverEvent.commentCount = s
                        text = s
                    }
                    viewModel.getCommentListResult(currentUser()?.userId, dynamicId)
                    binding.scrollLayout.smoothScrollTo(0, binding.commentList.top)
                }

                Code.COMMENT_DELETED -> {
                    showToast("The content has been deleted")
                }

                else -> {
                    showToast(
                        resources.getString(
                            R.string.please_retry,
                        ),
                    )
                }
            }
        }
        // Reply results close the composer like post results, but leave the count alone; on
        // success only the list is refetched.
        viewModel.commentReplyStatus.observe(this) {
            KeyboardUtils.hideSoftInput(toolbar.contentView)
            toolbar.dismiss()
            when (it) {
                MomentDetailViewModel.SUCCESS -> {
                    showToast(
                        resources.getString(
                            R.string.posted,
                        ),
                    )
                    viewModel.getCommentListResult(currentUser()?.userId, dynamicId)
                }

                Code.COMMENT_DELETED -> {
                    showToast("The comment has been deleted")
                }

                else -> {
                    showToast(
                        resources.getString(
                            R.string.please_retry,
                        ),
                    )
                }
            }
        }
        // The pair is (status, liked). Only SUCCESS changes the views. For example, a shown count
        // of "7" becomes "8" when liked and "6" when unliked, and the same string goes into
        // discoverEvent. Because the count comes from the label text, that text must parse as an
        // Int.
        viewModel.commentLikeStatus.observe(this) {
            // Closes the loading dialog that the like click opened, on every outcome.
            this.showDialog(false)
            when (it.first) {
                MomentDetailViewModel.SUCCESS -> {
                    val count = if (it.second) {
                        (binding.likeCount.text.toString().toInt() + 1)
                    } else {
                        (binding.likeCount.text.toString().toInt() - 1)
                    }
                    discoverEvent.isLike = if (it.second) "1" else "0"
                    binding.like.isSelected = it.second
                    binding.likeCount.apply {
                        val s = count.toString()
                        discoverEvent.listCount = s
                        text = s
                    }
                }

                Code.COMMENT_DELETED -> {
                    showToast("The content has been deleted")
                }

                else -> {
                    showToast(
                        resources.getString(
                            R.string.please_retry,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Forwards results from screens started for a result to ShareCore, so the share library can
     * finish its flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareCore.get().onActivityResult(
            requireContext(),
            requestCode,
            resultCode,
            data,
        )
    }

    /**
     * type 0:评论 1:评论的回复
     */
    private fun comment(
        type: String, commentId: String = "", replyId: String = "", interactedId:String=""
    ) {
        // Opens the composer for a new comment (type "0") or a reply (any other type). It creates
        // a new emoji popup and replaces the toolbar's emoji and send handlers on each call, so
        // the arguments of the latest call decide where the text is sent.
        toolbar.show(binding.root, 0, 0)
        val mEmojiPopup: EmojiPopup = EmojiPopup(
            binding.root, editText = toolbar.contentView.findViewById<EditText>(R.id.edit_text),
            onEmojiPopupShownListener = {
                toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.keyboard_icon)
            },
            onEmojiPopupDismissListener = {
                toolbar.contentView.findViewById<ImageView>(R.id.emoji_btn)
                    .setImageResource(R.mipmap.emoji_icon)
            },
        )
        toolbar.setMEmojiClick {
            mEmojiPopup.toggle()
        }
        // Send does nothing without a user id; blank text shows a toast; otherwise the job is
        // shown in the loading dialog, and its result arrives through commentStatus or
        // commentReplyStatus.
        toolbar.setMSendClick {
            currentUser()?.apply {
                if (this.userId == null) return@setMSendClick
                when {
                    toolbar.content.isEmpty() -> {
                        showToast("Please input the content.")
                    }
                    type == "0" -> {
                        val job = viewModel.commentMoment(
                            this.userId!!,
                            dynamicId,
                            toolbar.content,
                        )
                        showDialog(true, job)
                    }
                    else -> {
                        // Arguments in the view model's order: user, moment id, dynamicType "0", a
                        // null slot, target comment, reply id, text, the sender id again, and the
                        // user being replied to.
                        val job = viewModel.commentReply(
                            this.userId!!,
                            dynamicId,
                            "0",
                            null,
                            commentId,
                            replyId,
                            toolbar.content,
                            this.userId!!,
                            interactedId
                        )
                        showDialog(true, job)
                    }
                }
            }
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): MomentDetailFragmentBinding {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container parameters are not used.
        return MomentDetailFragmentBinding.inflate(layoutInflater)
    }

    /**
     * On hide, the more button is hidden and discoverEvent is posted to DiscoverHomeModel. That
     * posts the same object this fragment keeps changing, not a copy. On show, the button comes
     * back with the more icon, since other screens may change that shared bar image.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (isHidden) {
            activityBar()?.imgRight?.visibility = View.GONE
            DiscoverHomeModel.instance.discoverEvent.value = discoverEvent
        } else {
            activityBar()?.apply {
                imgRight?.visibility = View.VISIBLE
                imgRight?.setImageResource(R.mipmap.icon_more)
            }
        }
    }
}
