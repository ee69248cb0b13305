/*
 * Turns a core Capability or an SDK CapabilityEntity into a RemoteCapability by uppercasing its
 * itemCode and looking it up in CapabilityEnum. Every copied field comes from the matched enum
 * entry, not from the source object. Each function returns null when no entry matches, when the
 * entry's serviceId is empty, or on any exception. Only the CapabilityEntity variants copy
 * command, and only CapabilityEntity.convertDisplay also requires the entry's display flag and
 * copies fid.
 */
@file:JvmName("RemoteCapabilityKt")

package cn.com.jallatec.module_car.entity

import android.text.TextUtils

import cn.com.jallatec.core.entity.Capability
import cn.com.jallatec.module_base.entity.CapabilityEnum

import com.eltera.acosdk.rvc.api.CapabilityEntity

fun Capability.convert(): RemoteCapability? {
    try {
        val remoteCapability = RemoteCapability()
        // The source code is uppercased before the lookup, so "abc" and "ABC" match the same
        // entry.
        val capabilityEnum = CapabilityEnum.getValue(
            this.itemCode.uppercase()
        )
        capabilityEnum?.let {
            remoteCapability.serviceId = capabilityEnum.serviceId
            remoteCapability.name = capabilityEnum.displayName
            remoteCapability.icon = capabilityEnum.defaultIcon
            remoteCapability.itemCode = capabilityEnum.itemCode
            remoteCapability.groupId = capabilityEnum.group
            remoteCapability.stateIcon = capabilityEnum.stateIcon
        }
        // TextUtils.isEmpty is true for null or zero length. If no entry matched, serviceId keeps
        // its constructor default and the result is null.
        if (TextUtils.isEmpty(remoteCapability.serviceId)) {
            return null
        }
        return remoteCapability
    } catch (e: Exception) {
        // Any exception from the lookup or copying becomes null, so callers cannot tell a failure
        // from an unknown code.
        return null
    }
}

fun Capability.convertDisplay(): RemoteCapability? {
    try {
        val remoteCapability = RemoteCapability()
        // An unknown code returns null before any field is set. For every input the result matches
        // Capability.convert.
        if (CapabilityEnum.getValue(
                this.itemCode.uppercase()
            ) == null
        ) return null

        val capabilityEnum = CapabilityEnum.getValue(
            this.itemCode.uppercase()
        )
        capabilityEnum?.let {
            remoteCapability.serviceId = capabilityEnum.serviceId
            remoteCapability.name = capabilityEnum.displayName
            remoteCapability.icon = capabilityEnum.defaultIcon
            remoteCapability.itemCode = capabilityEnum.itemCode
            remoteCapability.groupId = capabilityEnum.group
            remoteCapability.stateIcon = capabilityEnum.stateIcon
        }
        if (TextUtils.isEmpty(remoteCapability.serviceId)) {
            return null
        }
        return remoteCapability
    } catch (e: Exception) {
        return null
    }
}

/**
 * This does the same as Capability.convert but also copies the enum's command, which both
 * Capability variants leave null.
 */
fun CapabilityEntity.convert(): RemoteCapability? {
    try {
        val remoteCapability = RemoteCapability()
        val capabilityEnum = CapabilityEnum.getValue(
            this.itemCode.uppercase()
        )
        capabilityEnum?.let {
            remoteCapability.serviceId = capabilityEnum.serviceId
            remoteCapability.name = capabilityEnum.displayName
            remoteCapability.icon = capabilityEnum.defaultIcon
            remoteCapability.itemCode = capabilityEnum.itemCode
            remoteCapability.groupId = capabilityEnum.group
            remoteCapability.stateIcon = capabilityEnum.stateIcon
            remoteCapability.command = capabilityEnum.command
        }
        if (TextUtils.isEmpty(remoteCapability.serviceId)) {
            return null
        }
        return remoteCapability
    } catch (e: Exception) {
        return null
    }
}

fun CapabilityEntity.convertDisplay(): RemoteCapability? {
    try {
        val remoteCapability = RemoteCapability()
        if (CapabilityEnum.getValue(
                this.itemCode.uppercase()
            ) == null
        ) return null

        val capabilityEnum = CapabilityEnum.getValue(
            this.itemCode.uppercase()
        )

        // Only entries flagged display are converted. This is the only converter that also fills
        // fid.
        if (capabilityEnum != null && capabilityEnum.display){
            remoteCapability.serviceId = capabilityEnum.serviceId
            remoteCapability.name = capabilityEnum.displayName
            remoteCapability.icon = capabilityEnum.defaultIcon
            remoteCapability.itemCode = capabilityEnum.itemCode
            remoteCapability.groupId = capabilityEnum.group
            remoteCapability.stateIcon = capabilityEnum.stateIcon
            remoteCapability.fid = capabilityEnum.fid
            remoteCapability.command = capabilityEnum.command
            if (TextUtils.isEmpty(remoteCapability.serviceId)) {
                return null
            }
            return remoteCapability
        }
        // A known code whose entry is not flagged display ends here as null.
        return null
    } catch (e: Exception) {
        return null
    }
}
