/*
 * Shows a paged list of either the followers ("TYPE" "0" or absent) or the followings (any other
 * "TYPE") of the user whose id arrives in the intent, and lets the viewer change follow state from
 * each row. Pull-to-refresh and load-more both go through loadData, which picks the view-model
 * call by type, replaces or appends rows and records the loaded page in currentPage. Tapping a row
 * opens that user's space. Tapping its follow button sends a new state through the view model,
 * then either removes the row (following list) or flips its shown state (follower list).
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

class MyFansActivity : BaseVMActivity<UserSpaceViewModel, MyFansBinding>() {

    /**
     * Read once on first use; every branch in this class treats "0" as the follower list and any
     * other value as the following list.
     */
    private val type: String by lazy {
        intent.extras?.getString("TYPE") ?: "0"
    }

    private val userId: String by lazy {
        intent.extras?.getString("userId") ?: ""
    }

    override fun inflateBinding(): MyFansBinding {
        return MyFansBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (type == "0") {
            setMainTitle(getString(R.string.follower))
        } else {
            setMainTitle(getString(R.string.following))
        }
        // autoRefresh below fires onRefresh, so the first page loads through the same path as a
        // manual pull.
        binding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rv.adapter = adapter
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // currentPage only advances after a page arrives, so a failed load-more asks for
                // the same page again next time.
                loadData(currentPage + 1)
            }
        })
        binding.refresh.autoRefresh()

        adapter.setOnItemClickListener { _, _, position ->
            Router.withApi(RouterService::class.java)
                .toUserSpace(this@MyFansActivity, adapter.data[position].userId)
        }

        // newState is the value sent to updateFollowState; disPlayState is written back into the
        // row afterwards.
        adapter.setOnItemChildClickListener { _, view, position ->
            // State sent to the server and state shown on the item afterwards
            var newState = "0"
            var disPlayState = "0"
            val model = adapter.getItem(position)
            when (view.id) {
                R.id.follow_layout -> {
                    // With no logged-in user the click does nothing.
                    currentUser(this@MyFansActivity)?.userId?.let { uid ->
                        launch {
                            showDialog(true)
                            // Follower list: a row in state "0" sends "0" and then shows "1"; a
                            // row in any other state sends "1" and then shows "0".
                            if (type == "1") {
                                newState = "1"
                                disPlayState = newState
                            } else {
                                if (model.state == "0") {
                                    disPlayState = "1"
                                    newState = "0"
                                } else {
                                    disPlayState = "0"
                                    newState = "1"
                                }
                            }
                            // The row is removed or changed only if this call returns normally;
                            // invokeOnCompletion still closes the dialog when the coroutine fails
                            // or is cancelled.
                            viewModel.updateFollowState(newState, uid, model.userId)
                            if (type == "1") {
                                // Removed by object rather than position, so the row that was
                                // tapped is the one taken out.
                                adapter.remove(model)
                            } else {
                                model.state = disPlayState
                                adapter.notifyItemChanged(position)
                            }
                        }.invokeOnCompletion {
                            showDialog(false)
                        }
                    }
                }
            }
        }
    }

    private var currentPage = 1

    private fun setEmptyView() {
        // Inflated with the list as layout parent but not attached; the adapter owns the view once
        // set.
        val view =
            LayoutInflater.from(this).inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rv, false)
                .apply {
                    findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
                    findViewById<TextView>(R.id.text).text =
                        if (type == "0") getString(R.string.no_fans) else getString(R.string.no_followings)
                }
        adapter.setEmptyView(view)
    }

    private fun loadData(page: Int) {
        launch {
            val result = if (type == "0") {
                viewModel.fans(userId, page)
            } else {
                viewModel.focusList(userId, page)
            }
            result?.let {
                // Page 1 replaces the whole list so a pull-to-refresh drops earlier pages.
                if (page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }
                currentPage = page
                // Load-more stays on only for a page of more than 10 rows: 11 rows enables it,
                // exactly 10 disables it.
                binding.refresh.setEnableLoadMore(it.size > 10)
            }
        }.invokeOnCompletion {
            if (!adapter.hasEmptyView()) {
                setEmptyView()
            }
            binding.refresh.closeHeaderOrFooter()
        }
    }

    override fun bindViewModel(): Class<UserSpaceViewModel> {
        return UserSpaceViewModel::class.java
    }

    val adapter = object : BaseBindingAdapter<UserItem, FollowItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): FollowItemBinding {
            return FollowItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(bd: FollowItemBinding, holder: BaseViewHolder, item: UserItem) {
            // Same default image serves as placeholder and error image; the avatar is clipped to a
            // circle.
            bd.avatar.load(
                lifecycle, item.avatarUrl, R.mipmap.default_avatar,
                error = R.mipmap.default_avatar, circleCrop = true
            )
            bd.name.text = item.name
            bd.profile.text = item.profile
            // Forwards to the item-child listener set in initView, using the holder's current
            // adapter position.
            bd.followLayout.setOnClickListener { setOnItemChildClick(it, holder.adapterPosition) }
            // State "0" is labelled following and "1" mutuals; notifyItemChanged after a follow
            // change rebinds through here.
            when (item.state) {
                "0" -> {
                    bd.followTv.text = context.resources.getString(R.string.following)
                    bd.followIcon.setImageResource(R.mipmap.follwed_icon)
                    bd.followLayout.background =
                        context.resources.getDrawable(R.drawable.moment_follow_btn_bg)

                }

                "1" -> {
                    bd.followTv.text = context.resources.getString(R.string.mutuals)
                    bd.followIcon.setImageResource(R.mipmap.mutual_follow_icon)
                    bd.followLayout.background =
                        context.resources.getDrawable(R.drawable.moment_follow_btn_bg)

                }
            }
        }

        // Left empty; the follow update calls notifyItemChanged without a payload, so it never
        // relies on this.
        override fun convertPayloads(bd: FollowItemBinding, item: UserItem, payloads: Bundle) {

        }

    }

}
