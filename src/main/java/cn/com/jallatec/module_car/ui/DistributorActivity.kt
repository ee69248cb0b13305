/*
 * Shows a paged list of dealers, filtered by the selected service tabs, with actions to call a
 * dealer, plan a route from the user's position, or make a dealer preferred. Pull-to-refresh and
 * load-more both go through loadData, which queries the view model with the shared currentLocation
 * array and the default car's vin, then replaces or appends the adapter data. The page field and
 * the refresh layout's no-more-data state are driven by each response. Item buttons forward to the
 * activity's child-click listener, which picks the action by view id. A granted location
 * permission updates currentLocation and starts an auto refresh.
 */
package cn.com.jallatec.module_car.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.lib_util.ext.SystemUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.DistrbutorActivityBinding
import cn.com.jallatec.module_base.databinding.DistributorItemBinding
import cn.com.jallatec.module_base.entity.DistributorEntity
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.model.VehicleModel
import cn.com.jallatec.module_car.viewmodel.DistributorViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router
import java.math.RoundingMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DistributorActivity :
    BaseVMActivity<DistributorViewModel, DistrbutorActivityBinding>() {
    override fun bindViewModel(): Class<DistributorViewModel> = DistributorViewModel::class.java

    override fun inflateBinding(): DistrbutorActivityBinding {
        return DistrbutorActivityBinding.inflate(layoutInflater)
    }

    /**
     * Last page number requested by loadData; load-more asks for page + 1.
     */
    private var page = 1


    // Fallback coordinates (longitude, latitude), replaced by the device location once the
    // permission is granted
    private val currentLocation = arrayOf("102.729388", "5.2579921")

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.distributor)
        binding.rvContent.adapter = adapter
        // Each tab pairs a visible label with the type code that is sent to the view model as a
        // filter.
        binding.tab.setItems(
            listOf(
                getString(R.string.dealer_sales) to "1",
                getString(R.string.dealer_service) to "2",
                getString(R.string.dealer_b_p) to "3"
            ),
            listOf(0)
        )

        // Selected codes are joined with the default ", " separator, so choosing sales and
        // body/paint sends "1, 3"; the list then reloads from page 1.
        binding.tab.setOnSelectionChangedListener { selected ->
            viewModel.filters = selected.joinToString { it.second }
            showDialog(true, this@DistributorActivity.loadData(1))
        }

        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only items after the first get the pt40 top offset, so the gap appears between
                // cards and not above the list.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.pt40)
                }
            }
        })

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(page + 1)
            }
        })

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.action_call) {
                val entity = adapter.data[position]
                // An empty phone or "-" means there is no number, matching the disabled state set
                // on the call button in convert.
                if (entity.phone.isEmpty() || entity.phone == "-") return@setOnItemChildClickListener
                // The coroutine suspends on the confirm dialog and dials only when the right
                // button returns true.
                launch {
                    if (showConfirmDialog(
                            java.lang.String.format(
                                resources.getString(R.string.want_to_call),
                                entity.phone.toString()
                            ), getString(R.string.call)
                        )
                    ) {
                        SystemUtils.toCall(this@DistributorActivity, entity.phone)
                    }
                }
            } else if (view.id == R.id.action_route) {
                val entity = adapter.data[position]
                // The start point reads index 0 as longitude and index 1 as latitude.
                Router.withApi(RouterService::class.java).toRouteActivity(
                    this@DistributorActivity,
                    PoiInfo(longitude = currentLocation[0].toDouble(), latitude =  currentLocation[1].toDouble()),
                    PoiInfo(entity.name, entity.latitude.toDouble(), entity.longitude.toDouble())
                )
            } else if (view.id == R.id.action_preferred) {
                // A missing user ends the coroutine silently; otherwise the preferred dealer is
                // saved and autoRefresh reloads the list so the change shows.
                launch {
                    val user = currentUser(this@DistributorActivity) ?: return@launch
                    viewModel.setPreferred(user.userId, adapter.data[position].id)
                    showOperationState(1,"Preferred dealer changed successfully")
                    binding.refresh.autoRefresh()
                }
            }
        }

        // Only an all-granted result continues; if no location is available the fallback
        // coordinates stay, but the list is still refreshed.
        PermissionHelper.request("android.permission.ACCESS_FINE_LOCATION").onEach { result ->
            if (!result.isAllGranted) return@onEach
            val location = LocationHandler.getLocation()
            if (location != null) {
                currentLocation[0] = location.longitude.toString()
                currentLocation[1] = location.latitude.toString()
            }
            binding.refresh.autoRefresh()
        }.launchIn(lifecycleScope)
    }

    suspend fun showConfirmDialog(
        title: String = getString(R.string.set_preferred_tip),
        rightText: String = getString(R.string.confirm)
    ): Boolean {
        // The continuation resumes exactly once per button press, true for the right button and
        // false for the left, before the dialog is dismissed.
        return suspendCoroutine { continuation ->
            val mDialog = DefaultConfirmDialog(this).apply {
                setTitle(title)
                setLeftText(this@DistributorActivity.getString(R.string.cancel))
                setRightText(rightText)
            }
            mDialog.setLeftClick {
                continuation.resume(false)
                mDialog.dismiss()
            }
            mDialog.setRightClick {
                continuation.resume(true)
                mDialog.dismiss()
            }
            mDialog.show(supportFragmentManager)
        }
    }

    /**
     * The first lambda loads a page; the second runs on failure, stops both refresh indicators and
     * returns false.
     */
    private fun loadData(requestedPage: Int) = launch({
        // Latitude (index 1) is passed before longitude (index 0).
        val list = viewModel.distributors(
            requestedPage,
            currentLocation[1],
            currentLocation[0],
            vin = VehicleModel.instance.defaultCar?.vin ?: ""
        )
        // Assigned once the request returns, before the null check, so a null result still moves
        // the page counter.
        page = requestedPage

        if (list != null) {
            if (requestedPage == 1) {
                adapter.setList(list)
            } else {
                // Appended in place; the notifyDataSetChanged call below redraws the list.
                adapter.data.addAll(list)
            }
            // A page under 10 items is taken as the last one, e.g. 7 items turns off load-more;
            // exactly 10 leaves it on, so the next request may return nothing.
            if (list.size < 10) {
                binding.refresh.finishLoadMoreWithNoMoreData()
                binding.refresh.finishRefreshWithNoMoreData()
            } else {
                binding.refresh.finishLoadMore()
                binding.refresh.finishRefresh()
            }
            adapter.notifyDataSetChanged()
            if (requestedPage == 1) {
                // After a reload from page 1, the list jumps back to the top unless it is already
                // there; a missing layout manager counts as position 0.
                if ((binding.rvContent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                        .run { this ?: 0 } > 0
                ) {
                    binding.rvContent.scrollToPosition(0)
                }
            }
        }
    }, {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
        false
    }).apply {
        // Runs after success or failure, and adds the "no result" empty view only the first time.
        invokeOnCompletion {
            if (!adapter.hasEmptyView()) {
                val emptyView = LayoutInflater.from(this@DistributorActivity)
                    .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rvContent, false)
                emptyView.findViewById<TextView>(R.id.text)
                    .setText(getString(R.string.no_result))
                adapter.setEmptyView(emptyView)
            }
        }
    }


    val adapter =
        object : BaseBindingAdapter<DistributorEntity, DistributorItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): DistributorItemBinding =
                DistributorItemBinding.inflate(layoutInflater, parent, false)

            override fun convert(
                bd: DistributorItemBinding,
                holder: BaseViewHolder,
                item: DistributorEntity
            ) {
                bd.name.text = item.name
                bd.address.text = item.address
                bd.tel.text = item.phone
                // Distance is rounded to one decimal, half up, so 3.25 shows as "3.3km from me".
                bd.distance.text = "${
                    item.distance.toBigDecimal().setScale(1, RoundingMode.HALF_UP)
                }km from me"
                // Calling is disabled for an empty phone or the "-" placeholder.
                bd.actionCall.isEnabled = item.phone.isNotEmpty() and (item.phone != "-")
                // adapterPosition is read when the button is clicked, so it matches the item's
                // current place in the list.
                bd.actionCall.setOnClickListener { setOnItemChildClick(bd.actionCall, position = holder.adapterPosition) }
                bd.actionRoute.setOnClickListener { setOnItemChildClick(bd.actionRoute, position = holder.adapterPosition) }
                bd.actionPreferred.setOnClickListener { setOnItemChildClick(bd.actionPreferred, position = holder.adapterPosition) }
            }

            // Payload-only updates change nothing, so every bind redraws the full row through
            // convert.
            override fun convertPayloads(
                bd: DistributorItemBinding,
                item: DistributorEntity,
                payloads: Bundle
            ) {
            }
        }
}
