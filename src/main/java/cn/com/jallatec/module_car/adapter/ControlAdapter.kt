/*
 * Pager adapter whose pages each hold a list of remote capabilities, shown as a row of item views
 * that are each a third of the screen width after padding. bindView either reuses the item
 * bindings cached for a page position or inflates new ones. setView then sets each item's name,
 * icon, background and tint from the capability's state and attaches the touch listener. Set the
 * touch listener with setOnTouchListener before pages are bound, because pages bound earlier get
 * no touch handling.
 */
package cn.com.jallatec.module_car.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import cn.com.jallatec.module_base.MyBannerAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ControlItemBinding
import cn.com.jallatec.module_base.databinding.ControlPagerItemBinding
import cn.com.jallatec.module_car.entity.RemoteCapability

class ControlAdapter(val context: Context) :
    MyBannerAdapter<List<RemoteCapability>, ControlPagerItemBinding>() {

    /**
     * Called with the touched view, the motion event and that item's capability; its Boolean
     * result becomes the View's touch result.
     */
    private lateinit var touchListener: (View, MotionEvent, RemoteCapability) -> Boolean

    // Item bindings cached per page position
    private val holder = mutableMapOf<Int, MutableList<ControlItemBinding>>()

    override fun createBinding(
        parent: ViewGroup?, viewType: Int
    ): ControlPagerItemBinding {
        return ControlPagerItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindView(
        binding: ControlPagerItemBinding,
        data: List<RemoteCapability>,
        position: Int, size: Int
    ) {
        val controlItems = mutableListOf<ControlItemBinding>()
        // Item bindings are cached per page position and reused while they still sit in this page
        // view and match the data size. Otherwise the page's items are inflated again, since
        // setView indexes them by data index.
        if (holder[position]?.let { cached ->
                cached.size == data.size && cached.all { it.root.parent === binding.root }
            } == true) {
            controlItems.addAll(holder[position]!!)
        } else {
            (binding.root as ViewGroup).removeAllViews()
            data.forEach {
                // attachToParent is true, so each item view is added to the page as soon as it is
                // inflated.
                val binding = ControlItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.root as ViewGroup,
                    true
                )
                val itemPadding = context.resources.getDimensionPixelSize(R.dimen.pt54)
                // Integer division truncates. For example, a 1080 px screen with 60 px padding
                // gives (1080 - 120) / 3 = 320 px per item.
                val itemWidth = (context.resources.displayMetrics.widthPixels - itemPadding * 2) / 3
                binding.root.layoutParams.width = itemWidth
                controlItems.add(binding)
            }
            // The cache for this position is replaced, so a later bind with the same data size and
            // the same page view can reuse these bindings.
            holder[position] = controlItems
        }
        setView(controlItems, data, position)
    }

    private fun setView(
        controlItems: MutableList<ControlItemBinding>,
        data: List<RemoteCapability>,
        position: Int
    ) {
        data.forEachIndexed { index, capability ->
            val binding = controlItems[index]
            // Tint and background are reset first because reused bindings keep whatever an earlier
            // bind set on them.
            binding.icon.imageTintList = null
            binding.tvName.text = capability.stateName()
            binding.icon.setBackgroundResource(R.mipmap.control_close_bg)
            // An off capability shows its plain icon on the closed background, and a null icon
            // keeps the previous image.
            if (!capability.state) {
                capability.icon?.let {
                    binding.icon.setImageResource(it)
                }
            } else {
                // An on capability whose stateIcon property equals 0 shows its plain icon, tinted
                // green, on the enabled background. Otherwise, including when stateIcon is null,
                // the result of stateIcon() is used when nonzero, and the stateIcon property is
                // the fallback.
                if (capability.stateIcon == 0) {
                    capability.icon?.let {
                        binding.icon.setImageResource(it)
                    }
                    binding.icon.setBackgroundResource(R.mipmap.control_item_enable)
                    binding.icon.imageTintList =
                        ColorStateList.valueOf(context.getColor(R.color.base_green))
                } else {
                    if (capability.stateIcon() != 0) {
                        binding.icon.setImageResource(capability.stateIcon())
                    } else {
                        capability.stateIcon?.let { it1 -> binding.icon.setImageResource(it1) }
                    }
                }
            }
            if (::touchListener.isInitialized) {
                // The lambda captures this item's capability, so each touch reports the capability
                // the item was last bound to.
                binding.root.setOnTouchListener { v, event ->
                    touchListener.invoke(v, event, capability)
                }
            }
        }
    }

    fun setOnTouchListener(touchListener: (View, MotionEvent, RemoteCapability) -> Boolean) {
        this.touchListener = touchListener
    }
}
