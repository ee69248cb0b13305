/*
 * Holds one remote vehicle capability for display, and derives its icon, label and prompt title
 * from groupId and the boolean state. The converter functions in RemoteCapabilityKt fill instances
 * from CapabilityEnum. Each derived method compares groupId with CapabilityEnum group values in a
 * fixed order. Any other group falls back to 0 or to name.
 */
package cn.com.jallatec.module_car.entity

import android.os.Bundle

import cn.com.jallatec.module_base.entity.CapabilityEnum

import com.eltera.acosdk.rvc.api.Command

/**
 * Default values let an empty instance be built and then filled field by field. groupId and state
 * drive all three derived methods. The stored stateIcon property and the stateIcon() method share
 * a name, and the method never reads the property: it takes icons straight from CapabilityEnum.
 */
data class RemoteCapability(
    var serviceId: String = "",
    var state: Boolean = false,
    var name: String = "",
    var data: Bundle? = null,
    var icon: Int? = 0,
    var itemCode: String = "",
    var groupId: String = "",
    var stateIcon: Int? = 0,
    var fid: String? = null,
    var command: Command? = null,
    val statusField: String? = null
) {
    /**
     * Any string conversion of this object yields only the display name, not the data-class dump
     * of all fields.
     */
    override fun toString(): String {
        return name
    }

    /**
     * For ON_ENGINE, state=false gives ON_ENGINE.defaultIcon and state=true gives
     * ON_ENGINE.stateIcon.
     */
    fun stateIcon(): Int {
        if (groupId == CapabilityEnum.ON_ENGINE.group) {
            return if (!state) {
                CapabilityEnum.ON_ENGINE.defaultIcon
            } else {
                CapabilityEnum.ON_ENGINE.stateIcon
            }
        }
        // Central lock shows its default icon while the state is set
        if (groupId == CapabilityEnum.CENTRAL_LOCK.group) {
            return if (state) {
                CapabilityEnum.CENTRAL_LOCK.defaultIcon
            } else {
                CapabilityEnum.CENTRAL_LOCK.stateIcon
            }
        }
        // Window and ventilation groups reach this line too, so this method gives them no icon.
        return 0
    }

    fun stateName(): String? {
        if (groupId == CapabilityEnum.ON_ENGINE.group) {
            return "Engine"
        }
        if (groupId == CapabilityEnum.CLOSE_WINDOWS.group) {
            return "Close Windows"
        }
        if (groupId == CapabilityEnum.OPEN_WINDOWS.group) {
            return "Open Windows"
        }
        if (groupId == CapabilityEnum.OPEN_VENTILATION.group) {
            return "Ventilation"
        }
        if (groupId == CapabilityEnum.CENTRAL_LOCK.group) {
            // state=false gives "Lock Vehicle" and true gives "Unlock Vehicle", the same mapping
            // stateTipTitle uses.
            return if (!state) {
                "Lock Vehicle"
            } else {
                "Unlock Vehicle"
            }
        }
        // Unmatched groups fall back to name, which the converters copy from the enum's
        // displayName.
        return name
    }

    /**
     * Unlike stateName, the engine and ventilation titles also flip with state. For example, the
     * engine group with state=false gives "Remote start engine".
     */
    fun stateTipTitle(): String? {
        if (groupId == CapabilityEnum.ON_ENGINE.group) {
            return if (!state) {
                "Remote start engine"
            } else {
                "Remote stop engine"
            }
        }
        if (groupId == CapabilityEnum.CLOSE_WINDOWS.group) {
            return "Close Windows"
        }
        if (groupId == CapabilityEnum.OPEN_WINDOWS.group) {
            return "Open Windows"
        }
        if (groupId == CapabilityEnum.OPEN_VENTILATION.group) {
            return if (!state) {
                "Open Window ventilation mode"
            } else {
                "Close Window ventilation mode"
            }
        }
        if (groupId == CapabilityEnum.CENTRAL_LOCK.group) {
            return if (!state) {
                "Lock Vehicle"
            } else {
                "Unlock Vehicle"
            }
        }
        return name
    }
}
