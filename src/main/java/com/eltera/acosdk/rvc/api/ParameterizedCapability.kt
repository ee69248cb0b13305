package com.eltera.acosdk.rvc.api

/**
 * Capability whose command is built from parameters of type T
 */
interface ParameterizedCapability<T> {
    fun createCommand(params: T): Command
}
