/*
 * Shows the user's saved favourite places in a pull-to-refresh list and opens a place's detail
 * screen when one is tapped. A refresh asks the activity-scoped MapViewModel to reload the list
 * for the current user and vehicle VIN. The view model's collectionList flow, observed in
 * initData, then pushes each new list into the adapter and toggles the title bar's delete icon.
 * The refresh runs when the view is set up and again each time the fragment is shown after being
 * hidden.
 */
package cn.com.jallatec.module_car.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CollectionFragmentBinding
import cn.com.jallatec.module_base.databinding.CollectionItemBinding
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.viewmodel.MapViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router

import util.justStart

class MapCollectionFragment : BaseVMFragment<CollectionFragmentBinding>() {
    /**
     * Scoped to the host activity, so other fragments of the same activity that request
     * MapViewModel this way share this instance and its list.
     */
    val viewModel: MapViewModel by activityViewModels { MyViewModelFactory(MapViewModel::class.java, null) }

    /**
     * Binds each CollectionItem's name and address into a row; initData replaces the whole list
     * through setList.
     */
    val adapter =
        object : BaseBindingAdapter<CollectionItem, CollectionItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): CollectionItemBinding {
                return CollectionItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }


            override fun convert(
                bd: CollectionItemBinding,
                holder: BaseViewHolder,
                item: CollectionItem
            ) {
                bd.collectionName.text = item.name
                bd.collectionAddress.text = item.address
                if (item.isSelected) {
                }
            }

            override fun convertPayloads(
                bd: CollectionItemBinding,
                item: CollectionItem,
                payloads: Bundle
            ) {
            }
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        activityBar()?.setMainTitle(R.string.collection)

        // The delete icon's first visibility comes from the list the view model already holds, and
        // initData updates it on every later emission. Tapping it navigates to the collection edit
        // destination.
        activityBar()?.setRightIcon(
            R.mipmap.collection_delete, !(viewModel.collectionList.value.isNullOrEmpty())
        )?.setOnClickListener {
            findNavController().navigate(R.id.nav_collection_edit)
        }

        initData()

        binding.refresh.autoRefresh()
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                // Ends the refresh animation after a 1000 ms delay whatever the request does. It
                // comes before the early returns below, so the header still closes when there is
                // no user or no VIN.
                binding.refresh.finishRefresh(1000)

                val uid = currentUser()?.userId ?: return
                val vin = appViewStore.currentVin ?: return
                // The completion callback can run after the fragment is detached, so it checks
                // isAdded and context before inflating. The empty view is created once per adapter
                // and reused on later refreshes.
                viewModel.getCollectionList(uid, vin)?.invokeOnCompletion {

                    if (isAdded && context != null) {

                        if (!adapter.hasEmptyView()) {
                            val emptyView = layoutInflater.inflate(
                                cn.com.jallatec.lib_ui.R.layout.default_empty_view,
                                binding.collectionList,
                                false
                            )
                            emptyView.findViewById<TextView>(R.id.text).text =
                                "No favourite address"
                            adapter.setEmptyView(emptyView)
                        }
                    }
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })

        binding.collectionList.adapter = adapter
        binding.collectionList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )

        // Tapping a row with an empty latitude does nothing. Otherwise the row is copied into a
        // PoiItem, taking only the first phone number if there is one, and the POI screen is
        // opened through the router.
        adapter.setOnItemClickListener { _, _, position ->

            val poiItem = PoiItem()
            if (adapter.data[position].latitude.isNotEmpty()) {

                if (adapter.data[position].poiPhoneNumbers?.isNotEmpty() == true) {
                    poiItem.phone = adapter.data[position].poiPhoneNumbers?.get(0) ?: ""
                }
                poiItem.name = adapter.data[position].name
                poiItem.address = adapter.data[position].address
                poiItem.latitude = adapter.data[position].latitude.toDouble()
                poiItem.longitude = adapter.data[position].longitude.toDouble()
                poiItem.id = adapter.data[position].uid

                launch({
                    Router.withApi(RouterService::class.java)
                        .toPoiActivity(requireContext(), poiItem)
                        .justStart()
                })
            }
        }
    }

    /**
     * Reloads the list each time the fragment becomes visible again, so changes made while it was
     * hidden show up.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (isHidden.not()) binding.refresh.autoRefresh()
    }

    fun initData() {
        // Observed with the fragment as lifecycle owner. Each emitted list hides the title bar's
        // right icon when it is null or empty, shows it otherwise, and replaces the adapter data.
        viewModel.collectionList.asLiveData().observe(this) {

            activityBar()?.imgRight?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE

            adapter.setList(it)
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent; the container argument is not
     * used.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): CollectionFragmentBinding {
        return CollectionFragmentBinding.inflate(layoutInflater)
    }
}
