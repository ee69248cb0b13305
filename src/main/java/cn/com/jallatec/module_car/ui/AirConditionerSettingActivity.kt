/*
 * Lets the user pick an air-conditioner temperature and a run time on two pickers and returns them
 * to the caller as a two-element string array under "RESULT". The STATE extra chooses the mode. A
 * value of 1 styles the button as "Turn on" and maps the LO and HI ends to "17" and "32". Any
 * other value styles it as "Turn off" and maps both ends to "close". The result is built only when
 * the action layout is tapped, and going back returns RESULT_CANCELED with no data.
 */
package cn.com.jallatec.module_car.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.AirConditionerSetBinding

class AirConditionerSettingActivity : BaseActivity<AirConditionerSetBinding>() {
    /**
     * Read once, on first access, from the launching intent; a missing extra gives 0, which
     * selects the turn-off branch.
     */
    private val state by lazy { intent.getIntExtra("STATE", 0) }

    /**
     * Picker labels; picker1's value is used as an index into this list, so its order must match
     * what picker1 displays. Index 0 and the last index are the LO and HI ends.
     */
    private val temperatures: MutableList<String> = mutableListOf(
        "LO", "18", "19", "20", "21",
        "22", "23", "24", "25", "26",
        "27", "28", "29", "30", "31",
        "HI"
    )
    /**
     * Minute choices, indexed by picker2's value; the chosen string is returned unchanged as the
     * second result element.
     */
    val min: MutableList<String> = mutableListOf("3", "5", "8", "10")

    override fun inflateBinding() = AirConditionerSetBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.air_conditioner)
        binding.picker1.refreshByNewDisplayedValues(temperatures.toTypedArray())
        binding.picker2.refreshByNewDisplayedValues(min.toTypedArray())
        // Without wrapping, scrolling past HI can't jump back to LO, and the reverse.
        binding.picker1.setWrapSelectorWheel(false)
        binding.picker2.setWrapSelectorWheel(false)
        if (state == 1) {
            binding.actionLayout.setBackgroundResource(R.drawable.rect_round_8_stock_1af)
            binding.actionTurn.setTextColor(resources.getColor(R.color.white))
            binding.actionTurn.text = "Turn on"
            binding.actionIcon.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
            binding.actionLayout.setOnClickListener {
                val intent = Intent()
                intent.putExtra(
                    "RESULT", arrayOf(
                        temperatures[binding.picker1.value].run {
                            when (this) {
                                // Example: picker1 at 0 shows "LO" and returns "17"; at 15 it
                                // shows "HI" and returns "32"; at 3 it returns "20" unchanged.
                                temperatures[0] -> "17"
                                temperatures[temperatures.size - 1] -> "32"
                                else -> this
                            }
                        },
                        min[binding.picker2.value]
                    )
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            binding.actionIcon.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.base_green)))
            binding.actionTurn.setTextColor(resources.getColor(R.color.base_green))
            binding.actionTurn.text = "Turn off"
            binding.actionLayout.setBackgroundResource(R.drawable.rect_round_green_8_stroke)
            binding.actionLayout.setOnClickListener {
                val intent = Intent()
                intent.putExtra(
                    "RESULT", arrayOf(
                        temperatures[binding.picker1.value].run {
                            when (this) {
                                // In this mode either end returns "close" instead of a number, so
                                // picker1 at 0 or 15 gives ["close", minutes].
                                temperatures[0], temperatures[temperatures.size - 1] -> "close"
                                else -> this
                            }
                        },
                        min[binding.picker2.value]
                    )
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Set before super so that the caller receives a cancel instead of any earlier result.
        setResult(Activity.RESULT_CANCELED) // setResult RESULT_CANCELED
        super.onBackPressed()
    }
}
