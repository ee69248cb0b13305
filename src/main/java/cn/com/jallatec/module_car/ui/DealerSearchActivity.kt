/*
 * Shows a dealer search screen: a search bar in the custom title bar, and a list of dealers that
 * refreshes and pages through the view model, sorted around the user's location. Typing or
 * pressing search triggers the refresh layout, whose refresh and load-more callbacks both call
 * loadData with the current query. loadData stores the page it just loaded, and load-more asks for
 * the next page. Tapping a dealer's preferred action saves it through the view model and closes
 * the screen with RESULT_OK.
 */
package cn.com.jallatec.module_car.ui

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.FilterUtil
import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.module_base.BaseBindingActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.DealerSearchActivityBinding
import cn.com.jallatec.module_base.databinding.DistributorItemBinding
import cn.com.jallatec.module_base.entity.DistributorEntity
import cn.com.jallatec.module_car.viewmodel.DistributorViewModel

import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DealerSearchActivity : BaseBindingActivity<DistributorViewModel, DealerSearchActivityBinding>() {

    /**
     * Index 0 holds the longitude and index 1 the latitude. The location callback overwrites both
     * when a fix is available, and loadData passes them to the view model as latitude first, then
     * longitude.
     */
    private var currentLocation = arrayOf("102.729388", "5.2579921")
    /**
     * search box
     */
    private val editText by lazy {
        customBar?.findViewById<EditText>(R.id.action_search)
    }
    val wordDelete by lazy {
        customBar?.findViewById<ImageView>(R.id.search_word_delete)
    }
    private val searchBtn by lazy {
        customBar?.findViewById<TextView>(cn.com.jallatec.lib_ui.R.id.right_text)
    }

    private val clickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.search_word_delete -> {
                editText?.setText("")
            }
            // An empty query never starts a refresh from this button.
            cn.com.jallatec.lib_ui.R.id.right_text -> {
                if (editText?.text.toString().isNotEmpty()) {
                    binding.refresh.autoRefresh()
                }
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Clearing the box with the delete icon also runs this callback, which hides the icon
        // again.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                wordDelete?.visibility = View.VISIBLE
            } else {
                wordDelete?.visibility = View.GONE
            }
        }

    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(v.text.toString())) {
                //开始加载数据
                binding.refresh.autoRefresh()
            }
            LogUtils.i("HOMEVIEWMODEL", viewModel.toString())
        }
        // Returning false means the editor action is not reported as consumed.
        false
    }

    /**
     * Holds the last page that loaded successfully. Load-more requests page + 1.
     */
    private var page: Int = 1

    val adapter = object :
        BaseBindingAdapter<DistributorEntity, DistributorItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): DistributorItemBinding {
            return DistributorItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            bd: DistributorItemBinding,
            holder: BaseViewHolder,
            item: DistributorEntity
        ) {
            // The call and route actions are always hidden, so only the preferred action produces
            // a child click.
            bd.actionCall.visibility = View.GONE
            bd.address.text = item.address
            bd.tel.text = item.phone
            // The distance is rounded half-up to one decimal place. For example, 3.46 is shown as
            // "3.5km from me".
            bd.distance.text = "${BigDecimal(item.distance).setScale(1, RoundingMode.HALF_UP)}km from me"
            bd.actionCall.setOnClickListener {
                setOnItemChildClick(bd.actionCall, holder.adapterPosition)
            }
            bd.actionPreferred.setOnClickListener {
                setOnItemChildClick(bd.actionPreferred, holder.adapterPosition)
            }
            // The keyword is read from the box at bind time, so the highlight follows the current
            // text rather than the query that produced the list.
            val keyWord = editText?.text.toString()

            val builder = SpannableStringBuilder()
            builder.append(item.name)
            // The match ignores case, and only the first occurrence is coloured. For example, the
            // name "Central Motors" with keyword "motor" gives index 8, so characters 8 to 13
            // ("Motor") turn green. An empty keyword matches at 0 with zero length, so no text is
            // coloured.
            val indexOf = item.name.indexOf(keyWord , 0, true)
            //如果有出现高亮显示TextView
            if(indexOf != -1){
                builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.base_green)),
                    indexOf, indexOf + keyWord.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            bd.name.text = builder

            bd.actionRoute.visibility = View.GONE
        }

        override fun convertPayloads(
            bd: DistributorItemBinding,
            item: DistributorEntity,
            payloads: Bundle
        ) {

        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, including the first, gets the same top gap.
                outRect.top = resources.getDimensionPixelOffset(R.dimen.pt36)
            }
        })

        binding.refresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1, editText?.text.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(page + 1, editText?.text.toString())
            }
        })

        // Nothing loads automatically unless location permission is granted. Without it, the list
        // stays empty until the user searches.
        PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION).onEach {
            if (!it.isAllGranted) {
                return@onEach
            }
            // If no location is returned, the preset coordinates are kept and the refresh still
            // runs.
            LocationHandler.getLocation()?.let { location ->
                currentLocation[0] = "${location.longitude}"
                currentLocation[1] = "${location.latitude}"
            }
            // autoRefresh calls onRefresh, which loads page 1 with whatever text is in the box.
            binding.refresh.autoRefresh()
        }.launchIn(lifecycleScope)



        val view: View =
            LayoutInflater.from(baseContext).inflate(R.layout.search_barr, null, true)
        customBar?.let {
            it.addSearchBar(view)
            it.setRightTitle(R.string.search)
            // Sets the button's starting colour to match the box's current text. The second
            // watcher below keeps it in sync afterwards.
            if (editText?.text.toString().length > 0) {
                it.setRightColor(it.resources.getColor(R.color.white))
            } else {
                searchBtn?.setTextColor(it.resources.getColor(R.color.base_tv_gray_light))
            }
        }

        //输入框，禁止输入表情
        editText?.filters = arrayOf(FilterUtil.getInputFilterProhibitEmoji())
        editText?.setOnEditorActionListener(editorActionListener)
        editText?.addTextChangedListener(textWatcher) //搜索框添加文字变化监听器
        editText?.setHint(R.string.key_words)
        wordDelete?.setOnClickListener(clickListener)
        searchBtn?.setOnClickListener(clickListener)

        // A second watcher that runs alongside textWatcher. This one only recolours the search
        // button, while the first toggles the delete icon.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    searchBtn?.setTextColor(resources.getColor(R.color.white))
                } else {
                    searchBtn?.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                }
            }

        })

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.action_preferred -> {
                    launch {
                        showDialog(true)
                        adapter.data[position].id
                        // A missing user is sent as an empty id. The loading dialog wraps the
                        // call, and the screen closes with RESULT_OK once setPreferred returns.
                        viewModel.setPreferred(currentUser(this@DealerSearchActivity)?.userId ?:"" , item.id)
                        showDialog(false)
                        setResult(RESULT_OK)
                        finish()
                    }
                }

            }

        }

    }

    private fun loadData(page: Int, keyWord: String) {
        launch({
            val result = viewModel.distributors(page, currentLocation[1], currentLocation[0], keyWord)
            // The page is stored only after distributors returns. If the call throws, a failed
            // load-more leaves the counter unchanged, and the next attempt asks for the same page
            // again.
            this@DealerSearchActivity.page = page
            result?.let {
                // Page 1 replaces the list. Later pages are appended straight to the adapter's
                // backing list, which is why notifyDataSetChanged follows.
                if (page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.data.addAll(it)
                }
                // Fewer than 10 results is treated as the last page. For example, 7 results on
                // page 3 switch both the header and the footer to the no-more-data state.
                if (it.size < 10) {
                    binding.refresh.finishRefreshWithNoMoreData()
                    binding.refresh.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refresh.finishLoadMore()
                    binding.refresh.finishRefresh()
                }
                adapter.notifyDataSetChanged()
            }
        }, {
            // Stops both the refresh and load-more indicators so neither keeps spinning after this
            // path runs.
            binding.refresh.finishLoadMore()
            binding.refresh.finishRefresh()
            false
        }).invokeOnCompletion {
            // Runs when the job completes, whatever the outcome, so the empty view is in place
            // before the list is ever seen empty.
            setEmptyView()
        }
    }

    private fun setEmptyView(){
        // The empty view is inflated and installed once. Later calls return at once.
        if (adapter.hasEmptyView()){
            return
        }
        val emptyView = LayoutInflater.from(this).inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rvContent,false)
        emptyView.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
        emptyView.findViewById<TextView>(R.id.text).text = "No result"
        adapter.setEmptyView(emptyView)
    }
}
