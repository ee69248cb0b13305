package cn.com.jallatec.module_car.ui

import cn.com.jallatec.module_car.entity.RemoteCapability

/**
 * Runs the remote command for the given capability.
 */
internal suspend fun ControlFragment.handleProgressComplete(capability: RemoteCapability) {
    handlerRemoteCommand(capability)
}
