package com.eltera.acosdk.core.api

/**
 * custom exception
 */
data class AcoException(val code: Int, val msg : String?) : Exception() {
}
