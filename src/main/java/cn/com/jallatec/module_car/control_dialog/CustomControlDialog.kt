/*
 * A concrete progress dialog that inflates TrunkDialogBinding and, after the base setup runs,
 * fills the command name from remoteCapability's stateTipTitle and the description from des. Both
 * must be set before the view is created, because they are read only in onViewCreated.
 */
package cn.com.jallatec.module_car.control_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.module_base.databinding.TrunkDialogBinding

class CustomControlDialog(
    lifecycleOwner: LifecycleOwner,
    isSmall: Boolean = false,
) : ControlProgressDialog<TrunkDialogBinding>(lifecycleOwner, isSmall) {
    var des = ""

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): TrunkDialogBinding {
        return TrunkDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bd.commandName.text = remoteCapability?.stateTipTitle()
        bd.commandDes.text = des
    }
}
