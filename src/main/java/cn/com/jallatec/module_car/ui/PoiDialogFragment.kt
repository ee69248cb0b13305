/*
 * Shows a bottom-anchored sheet for one map point (a searched place, the vehicle position or the
 * user's own position) and forwards its button taps to callbacks set by the host. The host calls
 * show with a position type and a CollectionItem, which are stored before any view exists;
 * onViewCreated then fills the views from that item and wires the listeners. Afterwards, update
 * adds details from a search Place and updateCollection mirrors the saved state, and both change
 * the same mCollectionItem. Dismissing resets the item and reports true to onDismissListener,
 * while each new show reports false.
 */
package cn.com.jallatec.module_car.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.PoiFragmentBinding
import cn.com.jallatec.module_base.entity.CollectedState
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_car.viewmodel.MapViewModel
import com.blankj.utilcode.util.BarUtils
import com.here.sdk.search.Place

typealias PoiClick = () -> Unit
/**
 * Receives false just before the sheet is shown and true after it is dismissed.
 */
typealias OnDismissListener = (Boolean) -> Unit

class PoiDialogFragment(lifecycleOwner: LifecycleOwner? = null) :
    BindingFragmentDialog<PoiFragmentBinding>(lifecycleOwner) {
    /**
     * The values are 0, 1 and 2, and they choose which branch of updateView runs.
     */
    companion object {
        const val DEFAULT_POSITION = 0
        const val VEHICLE_POSITION = DEFAULT_POSITION + 1
        const val YOUR_POSITION = VEHICLE_POSITION + 1
    }

    var type = DEFAULT_POSITION
    var shareClick: PoiClick? = null
    var phoneClick: PoiClick? = null
    var routeClick: PoiClick? = null
    var collectionClick: ((Boolean, CollectionItem) -> Unit)? = null
    var onDismissListener: OnDismissListener? = null
    val viewModel: MapViewModel by activityViewModels {
        MyViewModelFactory(
            MapViewModel::class.java, null
        )
    }

    /**
     * Shared state that every view refresh and click reads. show replaces it and onDismiss swaps
     * in a fresh instance, so a reference kept from an earlier showing no longer matches the
     * sheet.
     */
    var mCollectionItem = CollectionItem()
    fun getCollectionItem(): CollectionItem {
        return mCollectionItem
    }


    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.apply {
            BarUtils.setStatusBarLightMode(this, true)
            // FLAG_NOT_TOUCH_MODAL lets touches outside the sheet reach the windows behind it, and
            // the dimAmount of 0 below leaves the map fully visible.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            // Pad the bottom of the decor view by the system bar inset
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding changes, and returning windowInsets passes them on.
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.bottom)
                windowInsets
            }
            val params = attributes
            params.dimAmount = 0.0f
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            navigationBarColor = context.getColor(R.color.map_drawer_bg)
            attributes = params
        }
        // Outside taps and the back key no longer close the sheet by themselves, so the key
        // listener in onViewCreated handles back.
        dialog?.setCancelable(false)
    }

    fun updateView() {
        bd.collect.apply {
            // The collect button is hidden when uid is "1" or empty and shown otherwise.
            gone(mCollectionItem.uid == "1" || mCollectionItem.uid == "")
        }
        // A type outside 0..2 matches no branch, and the views keep their previous content.
        when (type) {
            DEFAULT_POSITION -> {
                bd.phone.visibility = View.VISIBLE
                bd.route.visibility = View.VISIBLE
                bd.icon.setImageResource(R.mipmap.default_poi_icon)
                bd.poiName.text = mCollectionItem.name
            }

            VEHICLE_POSITION -> {
                bd.phone.visibility = View.GONE
                bd.route.visibility = View.VISIBLE
                bd.poiName.text = resources.getString(R.string.vehicle_location)
                bd.poiAddress.text = mCollectionItem.address
                bd.icon.setImageResource(R.mipmap.vehicle_poi_icon)
            }

            YOUR_POSITION -> {
                bd.phone.visibility = View.GONE
                bd.route.visibility = View.GONE
                bd.poiName.text = resources.getString(R.string.my_location)
                bd.poiAddress.text = mCollectionItem.address
                bd.icon.setImageResource(R.mipmap.my_poi_icon)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateView()
        bd.collect.isSelected = mCollectionItem.isSelected
        bd.poiAddress.text = mCollectionItem.address
        // Back still dismisses the sheet even though it is not cancelable, and returning true
        // consumes the key.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK){
                dismiss()
                true
            }else{
                false
            }
        }
        // Hides the phone button when the list is null or empty or its first entry is empty. For
        // example, listOf("") hides it, and listOf("123") keeps the visibility set by updateView.
        if (mCollectionItem.poiPhoneNumbers.isNullOrEmpty()) {
            bd.phone.visibility = View.GONE
        } else {
            if (mCollectionItem.poiPhoneNumbers?.get(0)?.isEmpty() == true) {
                bd.phone.visibility = View.GONE
            }
        }
        bd.collect.setOnClickListener {
            // The callback gets the selection from before the tap. The button's selected state
            // changes only through updateCollection.
            collectionClick?.invoke(bd.collect.isSelected, mCollectionItem)
        }
        bd.shareLocation.setOnClickListener {
            shareClick?.invoke()
        }
        bd.phone.setOnClickListener {
            phoneClick?.invoke()
        }
        bd.route.setOnClickListener {
            routeClick?.invoke()
        }
    }


    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PoiFragmentBinding {
        return PoiFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * type and item are stored before the showing check. If the sheet is already visible, the call
     * returns without re-rendering, so the views show the new values only after updateView or
     * update runs.
     */
    fun show(manager: FragmentManager, type: Int, collectionItem: CollectionItem) {
        this@PoiDialogFragment.type = type
        mCollectionItem = collectionItem
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        onDismissListener?.invoke(false)
        show(
            manager, "poid"
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the item so the next show does not reuse the old point.
        mCollectionItem = CollectionItem()
        onDismissListener?.invoke(true)
    }

    /**
     * The title replaces the name only for DEFAULT_POSITION, while the vehicle and own-position
     * names come from string resources.
     */
    fun update(place: Place) {
        if (type == DEFAULT_POSITION) {
            bd.poiName.text = place.title
        }
        // Hides the phone button when the place has no contacts or its first contact has no
        // landline numbers.
        if (place.details.contacts.isNotEmpty()) {
            if (place.details.contacts[0].landlinePhones.isEmpty()) {
                bd.phone.visibility = View.GONE
            }
        } else {
            bd.phone.visibility = View.GONE
        }
        bd.poiAddress.text = place.address.addressText
        mCollectionItem.id = place.id
        mCollectionItem.address = place.address.addressText
        // uid becomes the place id, so updateView shows the collect button unless that id is "1"
        // or empty.
        mCollectionItem.uid = place.id
        // If geoCoordinates is null, latitude and longitude both become the text "null".
        mCollectionItem.latitude = place.geoCoordinates?.latitude.toString()
        mCollectionItem.longitude = place.geoCoordinates?.longitude.toString()
        updateView()
    }

    fun updateCollection(collectedState: CollectedState) {
        bd.collect.isSelected = collectedState.state
        // An empty id keeps the id the item already has, while the selection always follows the
        // new state.
        if (collectedState.id.isNotEmpty()) {
            mCollectionItem.id = collectedState.id
        }
        mCollectionItem.isSelected = collectedState.state
    }
}
