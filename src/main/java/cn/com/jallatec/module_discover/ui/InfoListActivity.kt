/*
 * Shows a paged list of articles for one category, with pull-to-refresh, load-more, opening an
 * article and toggling likes. initView reads typeId and typeName from the intent extras and asks
 * InfoViewModel for the first page. It then observes listInfos, so each list the view model emits
 * replaces the adapter's data. A like tap needs a logged-in user. updateLikeStatus calls the view
 * model, then changes the tapped Articles object in place and redraws the list.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.DiscoverInfosActivityBinding
import cn.com.jallatec.module_base.databinding.DiscoverInfosItemFragmentBinding
import cn.com.jallatec.module_base.databinding.RvNoInfoLayoutBinding
import cn.com.jallatec.module_base.entity.Articles
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_discover.viewmodel.InfoViewModel
import com.xiaojinzi.component.impl.Router

/** 资讯-列表 */
class InfoListActivity : BaseVMActivity<InfoViewModel, DiscoverInfosActivityBinding>() {

    /**
     * Stays empty if the launching intent has no "typeId" extra, and is then passed unchanged to
     * every view model request.
     */
    private var typeId = ""
    private var typeName = ""

    private val mAdapter = object :
        BaseBindingAdapter<Articles, DiscoverInfosItemFragmentBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
        ): DiscoverInfosItemFragmentBinding {
            return DiscoverInfosItemFragmentBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            bd: DiscoverInfosItemFragmentBinding,
            holder: BaseViewHolder,
            item: Articles,
        ) {
            bd.tvTitle.text = item.title
            bd.tvSubtitle.text = item.title
            bd.ivCover.load(
                lifecycle = lifecycle,
                uri = item.coverUrl,
                placeholder = R.mipmap.icon_goods_place,
                cornerRadius = context.resources.getDimension(R.dimen.pt16))
            bd.tvComment.text = item.commentsNum
            bd.viewCount.text = item.visitNum
            bd.likeCount.text = item.likesNum
            // The icon is selected only when isLikes is exactly "1"; any other string shows it
            // unselected.
            bd.likeIcon.isSelected = item.isLikes == "1"
        }

        override fun convertPayloads(
            bd: DiscoverInfosItemFragmentBinding,
            item: Articles,
            payloads: Bundle,
        ) {
        }
    }

    override fun inflateBinding(): DiscoverInfosActivityBinding {
        return DiscoverInfosActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.getString("typeId")?.let {
            typeId = it
        }
        intent?.extras?.getString("typeName")?.let {
            typeName = it
        }
        customBar?.setMainTitle(typeName)
        // The empty view is attached only once the first request's job has finished, whether it
        // succeeded or not.
        viewModel.getInfosByType(typeId, currentUser(this@InfoListActivity)?.userId)
            .invokeOnCompletion {
                setEmptyView()
            }
        binding.rv.adapter = mAdapter
        binding.rv.layoutManager = LinearLayoutManager(this@InfoListActivity)
        binding.refresh.setOnRefreshListener {
            viewModel.getInfosByType(typeId, currentUser(this@InfoListActivity)?.userId)
            // The indicator is closed after 1,000 ms whether or not the request has returned; new
            // rows arrive later through listInfos.
            binding.refresh.finishRefresh(1_000)
        }
        binding.refresh.setOnLoadMoreListener {
            viewModel.nextInfosByType(typeId, currentUser(this@InfoListActivity)?.userId)
            // As with refresh, the load-more footer is closed on a timer rather than when the next
            // page arrives.
            binding.refresh.finishLoadMore(1_000)
        }
        // setList replaces the adapter contents with the whole emitted list on each change.
        viewModel.listInfos.observe(this@InfoListActivity) {
            mAdapter.setList(it)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            Router.withApi(RouterService::class.java)
                .toInfoDetail(
                    context = this@InfoListActivity,
                    dynamicId = mAdapter.getItem(position).id)
                .forward()
        }
        // Child click events reach the listener below only for ids registered here, so this must
        // name the like icon.
        mAdapter.addChildClickViewIds(R.id.like_icon)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.like_icon) {
                // With no user id, the login screen is opened in a coroutine and the tap is
                // dropped without changing any like state.
                currentUser(this@InfoListActivity)?.userId ?: run {
                    launch {
                        this@InfoListActivity.toLogin()
                    }
                    return@setOnItemChildClickListener
                }
                updateLikeStatus(position, mAdapter.data[position].id)
            }
        }
    }

    private fun setEmptyView() {
        // Later calls return here, so only the first inflated empty layout is ever attached.
        if (mAdapter.hasEmptyView()) return
        val binding = RvNoInfoLayoutBinding.inflate(layoutInflater, binding.rv, false)
        mAdapter.setEmptyView(binding.root)
    }

    override fun bindViewModel(): Class<InfoViewModel> {
        return InfoViewModel::class.java
    }

    private fun updateLikeStatus(position: Int, dynamicId: String) {
        val data = mAdapter.data[position]
        // The target state is the opposite of the current one: "1" becomes "0", and any other
        // value becomes "1".
        val status = if (data.isLikes == "1") "0" else "1"
        showDialog(
            true,
            launch(
                block = {
                    val userId = currentUser(this@InfoListActivity)?.userId ?: return@launch
                    viewModel.updateLikeStateSuspend(
                        userId = userId,
                        purpose = status,
                        type = "0",
                        dynamicType = "6",
                        dynamicId = dynamicId)
                    val newCount =
                        if (status == "1") {
                            // The count is recomputed from the string each time, for example "12"
                            // becomes "13" when liking and "11" when unliking.
                            data.likesNum.toInt() + 1
                        } else data.likesNum.toInt() - 1
                    data.isLikes = status
                    data.likesNum = "$newCount"
                    mAdapter.notifyDataSetChanged()
                },
                error = {
                    if (it is ApiException && it.code == "9001") {
                        showToast("The comment has been deleted")
                        mAdapter.removeAt(position)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        showToast(resources.getString(R.string.please_retry))
                    }
                    true
                },
            ))
    }
}
