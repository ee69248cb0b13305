/*
 * Shows a paged list of another user's followers or followings, chosen by the TYPE extra, and lets
 * the viewer follow or unfollow people from it. A pull to refresh calls loadData for page 1, which
 * replaces the list. Loading more asks for the page after currentPage and appends it, and
 * currentPage moves on only when a non-null page arrives. Tapping a row opens that user's space.
 * Tapping the follow button sends a follow state through the view model, then writes a display
 * state into the item, and the adapter redraws the button from that state.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.FollowItemBinding
import cn.com.jallatec.module_base.databinding.MyFansBinding
import cn.com.jallatec.module_base.entity.UserItem
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router

class ThirdFansActivity : BaseVMActivity<UserSpaceViewModel, MyFansBinding>() {
    /**
     * A missing extra gives "0", which picks the follower title, the fans query and the no-fans
     * text; any other value picks following.
     */
    private val type by lazy {
        intent.extras?.getString("TYPE") ?: "0"
    }

    /**
     * This is the profile whose lists are shown; a missing extra gives an empty string, which is
     * passed to the queries unchanged.
     */
    private val userId by lazy {
        intent.extras?.getString("userId") ?: ""
    }

    override fun inflateBinding(): MyFansBinding = MyFansBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        if (type == "0") {
            setMainTitle(getString(R.string.follower))
        } else {
            setMainTitle(getString(R.string.following))
        }
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rv.adapter = adapter
        // The empty view is inflated against the RecyclerView for its layout params but is not
        // attached to it, so the adapter can take it as its empty view.
        val emptyView = LayoutInflater.from(this)
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rv, false)
        emptyView.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
        val text = emptyView.findViewById<TextView>(R.id.text)
        text.text = if (type == "0") getString(R.string.no_fans) else getString(R.string.no_followings)
        adapter.setEmptyView(emptyView)
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With currentPage 2 this asks for page 3; a failed or null load leaves
                // currentPage at 2, so the next swipe asks for page 3 again.
                loadData(currentPage + 1)
            }
        })
        // Starts a refresh at once, which runs onRefresh and so loads the first page without a
        // user gesture.
        binding.refresh.autoRefresh()
        adapter.setOnItemClickListener { _, view, position ->
                    Router.withApi(RouterService::class.java).toUserSpace(this, adapter.data[position].userId)

        }
        // Receives the follow-button clicks that convert forwards through setOnItemChildClick.
        adapter.setOnItemChildClickListener { _, view, position ->
                    var followState = "0"
                    var displayState = "0"
                    val item = adapter.getItem(position)
                    if (view.id == R.id.follow_layout) {
                        // This local userId is the signed-in user and hides the profile id field;
                        // with no signed-in user the click does nothing.
                        val userId = currentUser(this)?.userId ?: return@setOnItemChildClickListener
                        launch {
                            showDialog(true)
                            // Work out the state to send to the server and the state to show afterwards
                            if (type == "1") {
                                // On the following list, the sent state is "1" for every state
                                // except "0" and "5". For example, state "4" sends "1" and shows
                                // "0", and state "5" sends "0" and shows "3".
                                followState =
                                    if (item.state != "0" && item.state != "5")
                                        "1" else "0"
                                when (item.state) {
                                    "0" ->
                                        displayState = "1"
                                    "1" ->
                                        displayState = "0"
                                    "4" ->
                                        displayState = if (followState == "0") "3" else "0"
                                    "5" ->
                                        displayState = "3"
                                    else ->
                                        displayState = "0"
                                }
                            } else {
                                // On the followers list, each state has a fixed pair: "0" sends
                                // "1" and shows "1", "1" sends "1" and shows "0", "4" sends "0"
                                // and shows "3", "5" sends "0" and shows "2", and any other state
                                // sends "1" and shows "0".
                                when (item.state) {
                                    "0" -> {
                                        followState = "1"
                                        displayState = "1"
                                    }
                                    "1" -> {
                                        followState = "1"
                                        displayState = "0"
                                    }
                                    "4" -> {
                                        followState = "0"
                                        displayState = "3"
                                    }
                                    "5" -> {
                                        followState = "0"
                                        displayState = "2"
                                    }
                                    else -> {
                                        followState = "1"
                                        displayState = "0"
                                    }
                                }
                            }
                            // The item's state changes and the row is redrawn only after this call
                            // returns inside the coroutine.
                            viewModel.updateThirdFollowState(followState, userId, item.userId)
                            item.state = displayState
                            adapter.notifyItemChanged(position)
                        }.invokeOnCompletion {
                            showDialog(false)
                        }
                    }

        }
    }

    private fun loadData(pageIndex: Int) {
        launch {
            val data = if (type == "0") {
                val fans = viewModel.thirdFans(userId, pageIndex)
                fans
            } else {
                val followList = viewModel.thirdFocusList(userId, pageIndex)
                followList
            }
            // A null result leaves the list and currentPage untouched, but the header or footer is
            // still closed below.
            data?.let {
                if (pageIndex == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }
                currentPage = pageIndex
                // Load more stays on only when a page has more than 10 items; a page of exactly 10
                // turns it off.
                binding.refresh.setEnableLoadMore(it.size > 10)
            }
        }.invokeOnCompletion {
            // This closes the refresh header or the load-more footer however the load ended, so
            // the spinner never stays open.
            binding.refresh.closeHeaderOrFooter()
        }
    }

    override fun bindViewModel(): Class<UserSpaceViewModel> = UserSpaceViewModel::class.java

    /**
     * This holds the last page that was applied; it starts at 1 and is set only inside loadData
     * after data arrives.
     */
    private var currentPage = 1

    /**
     * The adapter is built when the activity is constructed. createBinding uses layoutInflater
     * only later, when rows are created.
     */
    val adapter: BaseBindingAdapter<UserItem, FollowItemBinding> =
        object : BaseBindingAdapter<UserItem, FollowItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): FollowItemBinding {
                return FollowItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(bd: FollowItemBinding, holder: BaseViewHolder, item: UserItem) {
                bd.avatar.load(lifecycle,item.avatarUrl,R.mipmap.default_avatar,error = R.mipmap.default_avatar,circleCrop = true)
                bd.name.text = item.name
                bd.profile.text = item.profile
                // holder.adapterPosition is read when the click happens, not at bind time, so the
                // position stays correct after items shift.
                bd.followLayout.setOnClickListener {
                    setOnItemChildClick(it, holder.adapterPosition)
                }
                // The follow button is hidden on the signed-in user's own row. If nobody is signed
                // in, its visibility is not changed here.
                currentUser(this@ThirdFansActivity)?.userId?.let {
                    bd.followLayout.visibility = if (it == item.userId) View.GONE else View.VISIBLE
                }
                // State "1" shows following, "2" and "3" show mutuals, and "0" and "5" show the
                // follow button. Any other state sets no text, icon or background here.
                when (item.state) {
                    "1" -> {
                        bd.followTv.text = context.resources.getString(R.string.following)
                        bd.followTv.setTextColor(context.resources.getColor(R.color.cc_white))
                        bd.followIcon.setImageResource(R.mipmap.follwed_icon)
                        bd.followLayout.background = context.resources.getDrawable(R.drawable.moment_follow_btn_bg)
                    }
                    "2", "3" -> {
                        bd.followTv.text = context.resources.getString(R.string.mutuals)
                        bd.followTv.setTextColor(context.resources.getColor(R.color.cc_white))
                        bd.followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                        bd.followLayout.background = context.resources.getDrawable(R.drawable.moment_follow_btn_bg)
                    }
                    "0", "5" -> {
                        bd.followTv.text = context.resources.getString(R.string.follow)
                        bd.followTv.setTextColor(context.resources.getColor(R.color.base_green))
                        bd.followIcon.setImageResource(R.mipmap.add_follow)
                        bd.followLayout.background = context.resources.getDrawable(R.drawable.moment_follow_btn_bg_01)
                    }
                }
            }

            override fun convertPayloads(
                bd: FollowItemBinding,
                item: UserItem,
                payloads: Bundle
            ) {
            }
        }
}
