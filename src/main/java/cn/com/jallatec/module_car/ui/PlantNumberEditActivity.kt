/*
 * Lets the user change the plate number of the VehicleInfo passed in the "DATA" extra. The field
 * is prefilled with its displayed plate number. Confirm with unchanged text behaves like Back.
 * Otherwise it calls changePlatNum in a coroutine, then returns RESULT_OK with the new text under
 * "result". If the extra is missing, no confirm handler is set.
 */
package cn.com.jallatec.module_car.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.PlantNumberEditBinding
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import cn.com.jallatec.module_car.viewmodel.showPlateNumber
import com.eltera.acosdk.rvc.api.VehicleInfo

class PlantNumberEditActivity : BaseVMActivity<CarViewModel, PlantNumberEditBinding>() {
    val vehicle by lazy { intent?.getParcelableExtra<VehicleInfo>("DATA") }
    var oldNum: String = ""

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle("Modify license plate number")
        vehicle?.let {
            binding.cardNumber.setText(vehicle?.showPlateNumber)
            // Read back from the field so the comparison uses the text as displayed.
            oldNum = binding.cardNumber.text.toString()
            binding.actionConfirm.setOnClickListener { _ ->

                val new = binding.cardNumber.text ?: ""

                if (TextUtils.equals(oldNum, new)) {
                    onBackPressed()
                    return@setOnClickListener
                }

                // setResult and finish run only if changePlatNum returns without throwing.
                showDialog(true, launch {
                    viewModel.changePlatNum(vehicle!!.vin, new.toString())
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("result", new.toString())
                    })
                    finish()

                })
            }
        }
    }

    override fun inflateBinding(): PlantNumberEditBinding {
        return PlantNumberEditBinding.inflate(layoutInflater)
    }

    override fun bindViewModel(): Class<CarViewModel> {
        return CarViewModel::class.java
    }
}
