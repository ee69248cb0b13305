/*
 * Lets the user pick a vehicle exterior colour and save it. On start it loads the colours for the
 * MAT and MODEL codes passed in the intent and drops entries without an icon. It then preselects
 * the colour matching the incoming COLOR code. Tapping a row moves the shared `select` index,
 * redraws the highlight and swaps the car image. Saving sends the colour at `select` through the
 * view model and records it in `currentColor`.
 */
package cn.com.jallatec.module_car.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ColorItemBinding
import cn.com.jallatec.module_base.databinding.SwitchColorsBinding
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.eltera.acosdk.rvc.api.VehicleAppearanceColorEntity

class SwitchColorActivity : BaseVMActivity<CarViewModel, SwitchColorsBinding>() {
    /**
     * -1 means no row is chosen, so no item shows the selection background.
     */
    var select = -1
    val modelCode by lazy { intent.getStringExtra("MODEL") ?: "" }
    val matCode by lazy { intent.getStringExtra("MAT") ?: "" }
    val colorId by lazy { intent.getStringExtra("COLOR") ?: "" }
    val vehicleModelUrl by lazy { intent.getStringExtra("vehicleModelUrl") ?: "" }
    /**
     * Starts as the intent's colour code and becomes the saved code after a successful save.
     */
    var currentColor = ""

    override fun bindViewModel(): Class<CarViewModel> {
        return CarViewModel::class.java
    }

    override fun inflateBinding(): SwitchColorsBinding {
        return SwitchColorsBinding.inflate(layoutInflater)
    }

    val adapter = object : BaseBindingAdapter<VehicleAppearanceColorEntity, ColorItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): ColorItemBinding {
            return ColorItemBinding.inflate(layoutInflater)
        }

        override fun convert(
            bd: ColorItemBinding,
            holder: BaseViewHolder,
            item: VehicleAppearanceColorEntity
        ) {
            bd.ivColor.load(LifecycleUtils.lifecycle(context), item.colorIcon)
            // A row is highlighted only when its position equals `select`; resource 0 clears the
            // background so a reused holder drops an old highlight.
            if (select == holder.layoutPosition) {
                bd.ivColor.setBackgroundResource(R.drawable.color_select_bg)
            } else {
                bd.ivColor.setBackgroundResource(0)

            }
        }

        // Payload updates change nothing; highlight changes go through a full rebind instead.
        override fun convertPayloads(bd: ColorItemBinding, item: VehicleAppearanceColorEntity, payloads: Bundle) {}
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle("Switch vehicle color")
        binding.rv.adapter = adapter
        currentColor = colorId
        // With no URL, the image view keeps what the layout gives it until a colour is resolved.
        if (vehicleModelUrl.isNotEmpty()) {
            binding.ivCar.load(lifecycle, vehicleModelUrl, placeholder = R.mipmap.icon_default_car, error = R.mipmap.icon_default_car)
        }
        launch {
            // A null result takes the run branch and hides save. An empty list after filtering
            // also hides it, e.g. three colours with one blank icon leave two rows and a visible
            // button.
            viewModel.vehicleAppearanceColors(matCode, modelCode)?.filter { it.colorIcon.isNotEmpty() }?.let {
                binding.actionSave.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                adapter.setList(it)
                // Must follow setList, because handlerView searches adapter.data.
                handlerView()
            } ?: run {
                binding.actionSave.visibility = View.GONE
            }
        }
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first item gets a left offset, and every item a right one, so items are
                // spaced by one pt40 gap each.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = resources.getDimensionPixelOffset(R.dimen.pt40)
                }
                outRect.right = resources.getDimensionPixelOffset(R.dimen.pt40)
            }
        })
        binding.actionSave.setOnClickListener {
            // The save job is handed to showDialog; on failure the error block shows the failure
            // state.
            showDialog(true, launch({
                viewModel.setupVehicleColor(adapter.data[select].colorCode)
                currentColor = adapter.data[select].colorCode
                showOperationState(1, "Successfully")
            }, { e ->
                showOperationState(-1, "Failed to switch colors")
                true
            }))
        }
        adapter.setOnItemClickListener { _, _, position ->
            select = position
            binding.colorName.text = adapter.data[select].colorName
            // A full redraw is needed so the previously highlighted row loses its background.
            adapter.notifyDataSetChanged()
            binding.actionSave.isEnabled = true
            binding.ivCar.load(lifecycle, adapter.data[select].vehicleImage, placeholder = R.mipmap.icon_default_car, error = R.mipmap.icon_default_car)
        }
    }

    private fun handlerView() {
        // If the incoming code is not in the list, `select` stays -1 and the name and image are
        // left unchanged.
        val entity = adapter.data.firstOrNull { it.colorCode == colorId }
        if (null != entity) {
            select = adapter.data.indexOf(entity)
            binding.colorName.text = entity.colorName
            binding.ivCar.load(lifecycle, entity.vehicleImage, placeholder = R.mipmap.icon_default_car, error = R.mipmap.icon_default_car)
        }
    }
}
