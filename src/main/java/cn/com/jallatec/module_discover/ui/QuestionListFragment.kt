/*
 * Shows a paged, refreshable list of questions whose filter (type id) and sort index live in two
 * mutable fields, and every reload sends both fields as strings to the shared HomeViewModel. Data
 * comes back through the view model's LiveData into QuestionAdapter, while pull-to-refresh,
 * load-more, the two filter popups and a repeat tap on the discover tab all start a reload. Taps
 * on a row child act on the row's replyInfo.state: they update a follow state and flip the local
 * value on success, or open a confirm dialog that removes the row.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DiscoveryQaFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.getViewModel
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import util.justStart

class QuestionListFragment : BaseVMFragment<DiscoveryQaFragmentBinding>() {

    /**
     * Resolved lazily with the host activity as owner, so the first read must happen while the
     * fragment is attached, since requireActivity throws otherwise.
     */
    val viewModel: HomeViewModel by lazy { getViewModel<HomeViewModel>(requireActivity()) }

    private val mainViewModel: MainViewModel by lazy { getViewModel<MainViewModel>(requireActivity()) }


    /**
     * Sent as the type filter on every list request, and replaced by the id of the entry picked in
     * the type popup.
     */
    var type: String = "1000"
    /**
     * Holds the index picked in the sort popup, so picking the third entry of R.array.sort sends
     * "2".
     */
    var sort: Int = 0

    /**
     * Built when the fragment is constructed and passed the fragment itself, so it exists before
     * initView assigns it to the RecyclerView.
     */
    val mAdapter = QuestionAdapter(this)

    val photrDatas = mutableListOf(
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22720.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
        AcoPhoto(url = "https://scpic.chinaz.net/files/pic/pic9/202103/bpic22746.jpg"),
    )

    override fun initView(view: View, savedInstanceState: Bundle?) {

        binding.apply {
            rv.adapter = mAdapter
            rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mAdapter.setEmptyView(R.layout.rv_empty)
            // The first load runs only when a user is present, while the later reloads below pass
            // a userId that may be null.
            currentUser()?.let { viewModel.refreshQuestionsList(it.userId, type.toString(), sort.toString()) }

            // Tapping the discover tab again refreshes the list and scrolls back to the top
            mainViewModel.repeatClickEvent.onEach {
                // Ignoring taps while a refresh is already running keeps one tap burst from
                // stacking several autoRefresh calls.
                if (it == R.id.navigation_discover && !refresh.isRefreshing) {
                    refresh.autoRefresh()
                    rv.scrollToPosition(0)
                }
            }.launchIn(lifecycleScope)
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The refresh header is closed after a fixed 1000 ms delay rather than when
                    // the request finishes, so the spinner does not follow the network result.
                    refresh.finishRefresh(1000)
                    viewModel.refreshQuestionsList(
                        currentUser()?.userId,
                        type.toString(),
                        sort.toString()
                    )
                }

                // Load-more calls nextQuestionList with the same user, type and sort, so paging
                // stays inside the current filter.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    refresh.finishLoadMore(1000)
                    viewModel.nextQuestionList(
                        currentUser()?.userId,
                        type.toString(),
                        sort.toString()
                    )
                }
            })

            // The type list is requested once here, and the popup below only gets a click listener
            // after the observer receives it.
            viewModel.getQuestionTypeQuietly()
            viewModel.questionType.observe(this@QuestionListFragment) {
                val list = it.map { it.name }
                // Each new emission replaces the click listener, so the popup always shows the
                // latest names, and index i maps straight to it[i].
                binding.typePick.setOnClickListener { view ->
                    DefaultSelectPopup(requireContext()).show(
                        view,
                        Gravity.START or Gravity.TOP,
                        list.toTypedArray()
                    ) { i ->
                        type = it[i].id
                        // For example, picking index 1 sets type to it[1].id, shows list[1] as the
                        // label and reloads the list from the first page.
                        binding.typeName.text = list?.get(i)
                        viewModel.refreshQuestionsList(
                            currentUser()?.userId,
                            type.toString(),
                            sort.toString()
                        )
                    }
                }
            }
            // The sort popup reads its labels from R.array.sort, and the chosen index becomes both
            // the label and the sort value sent to the server.
            binding.sortPick.setOnClickListener { view ->
                DefaultSelectPopup(
                    requireContext()
                ).show(
                    view!!,
                    Gravity.START or Gravity.TOP,
                    resources!!.getStringArray(R.array.sort)
                ) { i ->
                    sort = i
                    binding.sortName.text =
                        resources!!.getStringArray(R.array.sort)[i]
                    viewModel.refreshQuestionsList(
                        currentUser()?.userId,
                        type.toString(),
                        sort.toString()
                    )
                }
            }

            // Each emission replaces the adapter's whole data set, so load-more results must
            // already be merged by the view model.
            viewModel.questionList.observe(this@QuestionListFragment) {
                mAdapter.setList(it)
            }
            // The row id is read from the adapter at tap time and passed to the detail screen
            // route.
            mAdapter.setOnItemClickListener { _, _, position ->
                launch({ Router.withApi(RouterService::class.java).toQADetail(requireContext(), mAdapter.data[position].id).justStart() })
            }

            // The branch depends on the tapped row's replyInfo.state. States "0" to "2" change the
            // follow state, "3" asks before deleting and "4" does nothing.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                when (mAdapter.data[position].replyInfo.state) {
                    "0" -> {
                        currentUser()?.userId?.let {
                            val item = mAdapter.data[position]
                            // For state "0", "0" is sent for the row's personId, and only a
                            // successful job changes the local state to "1".
                            val job = viewModel.updateFollowState(
                                it,
                                item.replyInfo.personId,
                                "0"
                            )
                            // The handler runs once the job reaches a final state. The item is
                            // the one captured at tap time, so later list changes don't move it.
                            job.invokeOnCompletion { cause ->
                                if (cause == null) {
                                    item.replyInfo.state = "1"
                                    mAdapter.notifyDataSetChanged()
                                }

                            }
                        }
                    }
                    "1" -> {
                        currentUser()?.userId?.let {
                            val item = mAdapter.data[position]
                            // States "1" and "2" both send "1", and a successful job sets the
                            // local state to "0". The adapter is refreshed whether or not the job
                            // failed.
                            viewModel.updateFollowState(
                                it,
                                item.replyInfo.personId,
                                "1"
                            ).invokeOnCompletion { cause ->
                                if (cause == null) item.replyInfo.state = "0"
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    "2" -> {
                        currentUser()?.userId?.let {
                            val item = mAdapter.data[position]
                            viewModel.updateFollowState(
                                it,
                                item.replyInfo.personId,
                                "1"
                            ).invokeOnCompletion { cause ->
                                if (cause == null) item.replyInfo.state = "0"
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    "3" -> {
                        // Deleting needs an explicit confirmation: the left button only closes the
                        // dialog, and the right button runs removeItem with the captured position.
                        DefaultConfirmDialog(this@QuestionListFragment).apply {
                            setTitle("Delete Moment?")
                            setLeftText(this@QuestionListFragment.resources.getString(R.string.cancel))
                            setRightText(this@QuestionListFragment.resources.getString(R.string.delete))
                            setLeftClick {
                                dismiss()
                            }
                            setRightClick {
                                removeItem(this, position)
                            }
                            show(this@QuestionListFragment.childFragmentManager)
                        }
                    }
                    "4" -> {
                    }
                }

            }
        }
    }

    /**
     * Removes a row after confirmation. The request and the local removal run only when a user is
     * present, but the dialog is dismissed in every case.
     */
    private fun removeItem(confirm: DefaultConfirmDialog, position: Int) {
        currentUser()?.userId?.let {
            // The server delete uses the row id and its replyInfo.replyId, read before removeAt
            // shifts the positions.
            viewModel.deleteComment(
                it, "1", "4",
                mAdapter.data[position].id,
                mAdapter.data[position].replyInfo.replyId,
                null
            )
            // The row is removed locally as soon as the request is issued, without waiting for the
            // delete result.
            mAdapter.removeAt(position)
            mAdapter.notifyDataSetChanged()
        }
        confirm.dismiss()
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DiscoveryQaFragmentBinding {
        // The binding is inflated from the fragment's own layoutInflater without the container, so
        // it is not attached to a parent here.
        return DiscoveryQaFragmentBinding.inflate(layoutInflater)
    }
}
