/*
 * Shows a paged list of repair dealers sorted around the user's location, and lets the user call a
 * dealer, call customer service, or mark a dealer as preferred. After location permission is
 * handled, a pull-to-refresh triggers loadData, which asks the view model for a page and fills the
 * adapter. It then passes the first isDefault entry to setDefaultDistributor, which toggles
 * between the preferred-dealer card and the list with its empty view. The `page` field and the
 * `currentLocation` array are shared between the refresh callbacks and loadData. Changing the
 * preferred dealer, or returning RESULT_OK from dealer search, reloads everything from page 1.
 */
package cn.com.jallatec.module_car.ui

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.lib_util.ext.SystemUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.DistributorItemBinding
import cn.com.jallatec.module_base.databinding.OneClickRescueActivityBinding
import cn.com.jallatec.module_base.entity.DistributorEntity
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.viewmodel.DistributorViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.justStartForResultCode

class OneClickRescueActivity : BaseVMActivity<DistributorViewModel, OneClickRescueActivityBinding>() {
    /**
     * Holds the dealer currently shown in the preferred card; the card's call button reads its
     * phone, so it must be set before that button is tapped.
     */
    private var defaultDistributor: DistributorEntity? = null//各经销商下 自己选的那个默认经销商
    /**
     * Index 0 holds longitude and index 1 holds latitude, as the location callback writes them;
     * loadData passes them in the opposite order (latitude first).
     */
    private val currentLocation = arrayOf("102.729388","5.2579921")
    /**
     * Last page successfully loaded; updated only after a fetch returns, so a failed load-more
     * retries the same next page.
     */
    private var page = 1
    /**
     * Binds one dealer row; distance is rounded to one decimal, e.g. 3.46 becomes "3.5km from me".
     */
    val adapter = object : BaseBindingAdapter<DistributorEntity, DistributorItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): DistributorItemBinding {
            return DistributorItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            bd: DistributorItemBinding,
            holder: BaseViewHolder,
            item: DistributorEntity
        ) {
            bd.name.text = item.name
            bd.address.text = item.address
            bd.tel.text = item.phone
            bd.distance.text = "${
                BigDecimal(item.distance).setScale(
                    1,
                    RoundingMode.HALF_UP
                )
            }km from me"
            bd.actionCall.setOnClickListener {
                // Uses the holder's current adapter position at click time rather than a position
                // captured at bind time, so the listener indexes adapter.data correctly after rows
                // shift.
                setOnItemChildClick(bd.actionCall,holder.adapterPosition)
            }
            bd.actionPreferred.setOnClickListener {
                setOnItemChildClick(bd.actionPreferred,holder.adapterPosition)
            }
            // Every row hides its route button.
            bd.actionRoute.visibility = View.GONE;
        }

        // Payload-based partial binds do nothing, so any row change needs a full convert.
        override fun convertPayloads(
            bd: DistributorItemBinding,
            item: DistributorEntity,
            payloads: Bundle
        ) {
        }
    }

    override fun bindViewModel(): Class<DistributorViewModel> = DistributorViewModel::class.java

    override fun inflateBinding(): OneClickRescueActivityBinding {
        return OneClickRescueActivityBinding.inflate(layoutInflater)
    }

    /**
     * 设置默认经销商  也就是自己选的那个
     */
    private fun setDefaultDistributor(value: DistributorEntity?) {
        defaultDistributor = value
        // A non-null value switches to the preferred card and hides the list; null shows the list
        // with the "go to setting" empty view instead.
        if (value != null) {
            binding.topTag.text = getString(R.string.other_dealers)
            binding.layoutPreferredItem.visibility = View.VISIBLE
            binding.name.text = defaultDistributor?.name
            binding.tel.text = defaultDistributor?.phone
            binding.topTag.visibility = View.INVISIBLE
            binding.address.text = defaultDistributor?.address;
            // The call button is enabled only for a real number; an empty phone or the "-"
            // placeholder disables it.
            binding.actionCall.isEnabled = value.phone?.isNotEmpty() == true && value.phone != "-"
            // A null distance goes through the safe call unchanged, so the text then reads "nullkm
            // from me".
            binding.distance.text = "${defaultDistributor?.distance?.let {
                BigDecimal(it).setScale(
                    1,
                    RoundingMode.HALF_UP
                )
            }}km from me"
            binding.rvContent.visibility = View.INVISIBLE
            binding.layoutPreferredItem.visibility = View.VISIBLE
        } else {
            // Installs the empty view once, before the list is made visible.
            setEmptyView()
            binding.topTag.visibility =   View.GONE
            binding.topTag.text = getString(R.string.all_dealers)
            binding.layoutPreferredItem.visibility = View.GONE
            binding.rvContent.visibility = View.VISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(getString(R.string.one_stop_repair_centres))
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Gives every row, including the first, a top gap of the pt40 dimension.
                outRect.top = resources.getDimensionPixelSize(R.dimen.pt40)
            }
        })
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the page after the last one that loaded successfully, e.g. page 2 then
                // 3.
                loadData(page + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1)
            }

        })
        // Load-more stays off until loadData receives a full page of 10 items.
        binding.refresh.setEnableLoadMore(false)

        //客服电话
        binding.actionCs.setOnClickListener {

            // The dialog is shown only after the customer service number arrives and is non-null;
            // a null number ends silently.
            val job = launch {
                viewModel.getCustomServices()?.let {
                    launch {
                        if(showConfirmDialog("Call customer service $it?",getString(R.string.cancel), getString(R.string.call))){
                            SystemUtils.toCall(this@OneClickRescueActivity,it)
                        }
                    }
                }
            }

            // Shows the progress dialog with the fetch job passed to it.
            showDialog(true, job)
        }
        //默认经销商  打电话
        binding.actionCall.setOnClickListener {
            defaultDistributor?.let {
                // The "-" placeholder and empty strings count as no number, so no dialog opens.
                it.phone?.takeUnless { phone -> phone.isEmpty() or (phone == "-") }?.let { phone ->
                    launch {
                        if(showConfirmDialog("Do you want to Call $phone?",getString(R.string.cancel), getString(R.string.call))){
                            SystemUtils.toCall(this@OneClickRescueActivity,phone)
                        }
                    }
                }
            }
        }

        //经销商列表 item 点击
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.action_call -> {
                    // Applies the same empty/"-" rule as the preferred card's call button.
                    adapter.data[position].phone.takeUnless { it.isEmpty() or (it == "-") }?.let {
                        launch {
                            if(showConfirmDialog("Do you want to Call ${it}?",getString(R.string.cancel), getString(R.string.call))){
                                SystemUtils.toCall(this@OneClickRescueActivity,it)
                            }
                        }
                    }
                }
                R.id.action_preferred -> {
                    launch{
                        // Does nothing when no user is logged in.
                        currentUser(this@OneClickRescueActivity)?.let{
                            showDialog(true)
                            // Suspends until the server accepts the change; the refresh below then
                            // reloads the list so the new isDefault flag is reflected.
                            viewModel.setPreferred(it.userId, adapter.data[position].id)
                            showDialog(false)
                            //重刷数据
                            binding.refresh.autoRefresh()
                            showOperationState(1,"Preferred dealer changed successfully")
                        }
                    }
                }
            }
        }
        // The first refresh starts only after the permission grant; if it is denied, nothing is
        // loaded until the user pulls to refresh.
        PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION).onEach {
            if (!it.isAllGranted)
                return@onEach

            val location =
                LocationHandler.getLocation()
            // If no fix is available, the previous coordinates stay in use, and the refresh still
            // runs.
            if (location != null) {
                currentLocation[0] = location.longitude.toString()
                currentLocation[1] = location.latitude.toString()

            }
            binding.refresh.autoRefresh()
        }.launchIn(lifecycleScope)

        binding.switchDealer.setOnClickListener {
            goSearch()
        }
    }

    /**
     * 无默认经销商时 设置列表空状态视图
     */
    private fun setEmptyView() {
        // Guards against inflating and replacing the empty view on every reload without a default
        // dealer.
        if (adapter.hasEmptyView()) return
        LayoutInflater.from(this).inflate(
            cn.com.jallatec.lib_ui.R.layout.default_empty_view,
            binding.rvContent,
            false
        ).also {
            // Without LinkMovementMethod, the ClickableSpan below would not receive taps.
            it.findViewById<TextView>(R.id.text).movementMethod =
                LinkMovementMethod.getInstance()
            it.findViewById<TextView>(R.id.text).text = SpannableStringBuilder().apply {
                append("No preferred dealer has been set yet,\n ")
                append(
                    "go to setting",
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            goSearch()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            // Keeps the link in the brand green without an underline, overriding
                            // the default link styling.
                            ds.color = resources.getColor(R.color.base_green)
                        }

                    },
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }.let {
                // Freezes the built text into an immutable spanned copy before it is assigned.
                SpannedString(it)
            }
            adapter.setEmptyView(it)
        }
    }

    /**
     * 去搜索
     */
    private fun goSearch() {
        launch {
            Router.withApi(RouterService::class.java).toDealerSearch(this@OneClickRescueActivity).justStartForResultCode().also {
                // Only a RESULT_OK result reloads; cancelling the search leaves the list as it is.
                if (it == Activity.RESULT_OK) {
                    binding.refresh.autoRefresh()
                }
            }
        }
    }

    /**
     * 取数据
     */
    private fun loadData(page: Int) {
        launch({
            val data = viewModel.distributors(
                page,
                currentLocation[1],
                currentLocation[0],
                vin = viewModel.defaultVehicle.value?.vin.orEmpty()
            )
            this@OneClickRescueActivity.page = page
            data?.let {
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) adapter.setList(it) else adapter.addData(it)
                setDefaultDistributor(try {
                    // Searches every loaded page, so the default dealer is found even if it
                    // arrived on an earlier page; if none is found, null switches to the list
                    // view.
                    adapter.data.find {
                        it.isDefault
                    }
                } catch (e: Exception) {
                    null
                })
                // A short page ends paging; e.g. 7 items marks no more data, while 10 items
                // enables load-more for the next page.
                if (it.size < 10) {
                    binding.refresh.finishLoadMoreWithNoMoreData()
                    binding.refresh.finishRefreshWithNoMoreData()
                } else {
                    binding.refresh.setEnableLoadMore(true)
                    binding.refresh.finishLoadMore()
                    binding.refresh.finishRefresh()
                }
                adapter.notifyDataSetChanged()
            }
        },{
            // On failure, both spinners stop and `page` is left unchanged; false is returned as
            // the handler's result.
            binding.refresh.finishLoadMore()
            binding.refresh.finishRefresh()
            false
        })
    }
}
