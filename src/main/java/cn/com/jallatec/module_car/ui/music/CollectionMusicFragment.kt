/*
 * Shows the user's saved songs in a pull-to-refresh list and lets them share or copy a link to the
 * playlist. A refresh first asks the shared MusicViewModel for playlists and keeps the first one
 * as listEntity. data() then loads pages of that playlist's songs into the adapter, and load-more
 * asks for currentPage + 1. A song count from the view model's collectionNumberData toggles the
 * toolbar and highlights the number in the header. Share actions build a link from listEntity and
 * the current user through createLink.
 */
package cn.com.jallatec.module_car.ui.music

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.databinding.CollectionMusicFragmentBinding
import cn.com.jallatec.module_base.databinding.MusicItemBinding
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_car.entity.SongItem
import cn.com.jallatec.module_car.viewmodel.MusicViewModel

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CollectionMusicFragment: BaseVMFragment<CollectionMusicFragmentBinding>() {

    //与宿主Activity共享的ViewModel
    private val viewModel by lazy {
        // Lazy, so requireActivity() runs on first use in initView, after the fragment is
        // attached; MyViewModelFactory builds the MusicViewModel.
        val activity = requireActivity()
        createViewModelLazy(
            MusicViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(MusicViewModel::class.java, null)
            }
        ).value
    }

    /**
     * Built on the first share click, offering every entry from ShareItem.createAllList().
     */
    private val shareFragment by lazy{ ShareFragment(this, ShareItem.createAllList()) }

    /**
     * Playlist picked by the last refresh (the first one returned); null until then, and read by
     * data() and createLink.
     */
    private var listEntity: SongEntity? = null
    private var currentSize = 0
    /**
     * Last page that loaded successfully; data() updates it only after a page arrives, so a failed
     * load-more asks for the same page again.
     */
    private var currentPage = 1

    /**
     * Kept in a field so onDestroy can remove this same instance.
     */
    private val numberObserver = Observer<Int>{
        changeNumberText(it)
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CollectionMusicFragmentBinding = CollectionMusicFragmentBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            rvContent.adapter = adapter
            // Observed with the fragment itself as lifecycle owner, not its view lifecycle;
            // onDestroy removes it.
            viewModel.collectionNumberData.observe(this@CollectionMusicFragment,numberObserver)
            // Draws a divider pt1 high under each visible item, inset pt40 on both sides;
            // getItemOffsets adds no space, so the line is painted over the top edge of the next
            // row.
            rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val mPaint by lazy {
                    Paint().apply {
                        color = Color.parseColor("#1AFFFFFF")
                    }
                }

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                }

                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDraw(c, parent, state)
                    val childCount = parent.childCount
                    // childCount covers only attached children, so only on-screen rows get a
                    // divider.
                    for (i in 0 until childCount) {
                        val childAt = parent.getChildAt(i)
                        drawDivider(c, childAt)
                    }
                }

                //画分割线
                fun drawDivider(
                    canvas: Canvas,
                    view: View
                ) {
                    // For example, with left 0, right 1000 and pt40 at 40 px, the line runs from x
                    // 40 to 960, from the child's bottom to bottom plus pt1.
                    val left =
                        view?.left?.plus(resources.getDimensionPixelSize(R.dimen.pt40))?:0
                    val right =
                        view?.right?.minus(resources.getDimensionPixelSize(R.dimen.pt40))?:0
                    val top =
                        view?.bottom?: 0
                    val bottom =
                        top + resources.getDimensionPixelOffset(R.dimen.pt1)
                    canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
                }
            })

            actionShare.setOnClickListener {
                // The picker opens only when there are songs; its callback receives the chosen
                // item.
                if (adapter.data.isNotEmpty()) {
                    shareFragment.show(childFragmentManager){
                        launch {
                            // Ids "1", "2", "6" and "3" pass a media name to share(), "5" copies
                            // the link, and "4" or any other id does nothing.
                            when (it.id) {
                                "1" -> {
                                    share("WECHAT")
                                }
                                "2" -> {
                                    share("MOMENTS")
                                }
                                "6" -> {
                                    share("TWITTER")
                                }
                                "3" -> {
                                    share("FACEBOOK")
                                }
                                "5" -> {
                                    //复制url
                                    val url = createLink(listEntity)
                                    // createLink returns null when there is no signed-in user, and
                                    // then nothing is copied and no toast appears.
                                    if (url != null) {
                                        ClipboardUtils.copyText(url)
                                        showToast("Link successfully copied")
                                    }
                                }
                                "4"->{

                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {

                    launch {
                        // A non-empty result keeps the first playlist and loads its page 1, and
                        // data() then ends the refresh. An empty result shows the empty view and
                        // stops the spinner. A null result only stops the spinner.
                        val list = viewModel.playlist(1, "0")
                        if (list != null) {
                            if (list.isNotEmpty()) {
                                listEntity = list.get(0)
                                data(1)
                            } else {
                                setEmptyView()
                                this@apply.refresh.finishRefresh()
                            }
                        } else {
                            this@apply.refresh.finishRefresh()
                        }
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more continues from the last page that loaded successfully.
                    data(currentPage + 1)
                }
            })
            // Fires onRefresh right away, so the list loads when the view opens.
            refresh.autoRefresh()
        }

    }

    private fun setEmptyView(){
        // The guard keeps a single empty view. It is inflated with rvContent only for layout
        // params and is not attached, then handed to the adapter.
        if(adapter.hasEmptyView()) return
        val emptyView = LayoutInflater.from(requireContext()).inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view,binding!!.rvContent,false)
        emptyView.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
        emptyView.findViewById<TextView>(R.id.text).text = getString(R.string.songs_saved_empty)
        adapter.setEmptyView(emptyView)
    }

    private fun share(media : String){
        // Runs with the view model scope's context. Twitter gets the bare URL through
        // shareContent, and other targets get shareUrl with a title built from the user's name.
        launch({
            var url= createLink(listEntity)
            if (url == null) return@launch
            if (media.equals("TWITTER")){
                ShareCore.get().shareContent(requireActivity(),url,"TWITTER")
            }else{
                ShareCore.get().shareUrl(
                    requireActivity(), url, media, "Play list shared by "+currentUser()?.name,"Come and look from Demo Drive"
                )
            }
        }, context = viewModel.viewModelScope.coroutineContext).invokeOnCompletion {
            // Logged on completion whether the share finished, failed or was cancelled.
            LogUtils.i("结束分享")
        }
    }

    private fun createLink(item: SongEntity?):String?{
        var str : String? = null
        // Without a user id there is no link. Otherwise the query carries the playlist id, the
        // owner name and playlist name encoded with Uri.encode, the avatar URL, fixed platform and
        // language flags, and the current time.
        val userId = currentUser()?.userId ?: return null
        val insertUrl = ApiConfig.SHARE_HOST+"/#/songSheet"+
            "?userId=$userId"+
            "&songListId=${item?.songListId}"+
            "&sharerName="+Uri.encode(item?.songListOwnerName)+
            "&songListName="+Uri.encode(item?.name)+
            "&iosOfAndroid="+"2"+
            "&acceptLanguage="+"en"+
            "&userIcon="+Uri.encode(currentUser()?.avatarUrl)+
            "&shareTime="+System.currentTimeMillis()
        // Example: userId 7 and songListId 12 give SHARE_HOST +
        // "/#/songSheet?userId=7&songListId=12&…". The shareTime stamp makes each link differ.
        str = insertUrl
        return str
    }

    val adapter = object : BaseBindingAdapter<SongItem, MusicItemBinding>() {
        // Binds only the title and singer. convertPayloads is empty, so payload updates leave a
        // row unchanged.
        override fun convert(bd: MusicItemBinding, holder: BaseViewHolder, item: SongItem) {
            bd.tvTitle.text = item.musicName
            bd.tvSinger.text = item.singer
        }

        override fun convertPayloads(bd: MusicItemBinding, item: SongItem, payloads: Bundle) {
        }

        override fun createBinding(parent: ViewGroup, viewType: Int): MusicItemBinding {
            return MusicItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }
    }

    private fun data(page:Int){
        launch({
            // Loads one page of songs for listEntity. Page 1 replaces the list and later pages are
            // appended.
            val songListId = listEntity?.songListId
            //songListId为空时直接结束刷新和加载
            if(TextUtils.isEmpty(songListId)){
                binding?.apply {
                    refresh.finishRefresh()
                    refresh.finishLoadMore()
                }
                return@launch
            }

            // TextUtils.isEmpty returns true for null, so songListId is non-null past the check
            // above.
            val list = viewModel.songList(
                page,
                songListId!!,
                listEntity?.songListOwnerId?:""
            )
            if (page == 1) {
                adapter.setList(list)
            } else {
                // An empty or null later page leaves the existing rows as they are.
                if (list!=null && list.isNotEmpty()) {
                    adapter.addData(list)
                }
            }

            // Load-more stays enabled only while a page has at least 10 songs: a page of 10 keeps
            // it on, and a page of 7 turns it off.
            binding!!.refresh.setEnableLoadMore(list!!.size >= 10)
            // Recorded once the page has loaded, so the next onLoadMore asks for the page after this one.
            currentPage = page
            binding?.refresh?.finishRefresh()
            binding?.refresh?.finishLoadMore()
        },{
            // The error branch stops both indicators so the spinner does not stay on.
            binding?.refresh?.finishRefresh()
            binding?.refresh?.finishLoadMore()
            false
        }).invokeOnCompletion {
            // Runs after success, failure or cancellation, so the empty view is always set up once
            // a load ends.
            setEmptyView()
        }
    }

    /**
     * Shows the toolbar only when the count is above zero. The header uses the total_songs format
     * with the count and colours the first occurrence of the count's digits in base_green. If the
     * text were "Total 12 songs", the span would run from index 6 to 8. If the format text holds
     * the same digits earlier, the colour lands on those instead.
     */
    private fun changeNumberText(size :Int){
        binding?.apply {
            if(size > 0){
                toolBar.visibility = View.VISIBLE
            }else{
                toolBar.visibility = View.GONE
            }

            currentSize = size
            tvMusicNumber.text = SpannedString(
                SpannableStringBuilder().append(
                    String.format(resources.getString(R.string.total_songs),
                        currentSize.toString())
                ).apply {
                    setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.base_green)),
                        String.format(
                            resources.getString(R.string.total_songs),
                            currentSize.toString()
                        ).indexOf(currentSize.toString()),
                        String.format(
                            resources.getString(R.string.total_songs),
                            currentSize.toString()
                        ).indexOf(currentSize.toString()) + currentSize.toString().length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            )
        }
    }

    override fun onDestroy() {
        // Balances the observe call made in initView.
        viewModel.collectionNumberData.removeObserver(numberObserver)
        super.onDestroy()
    }
}
