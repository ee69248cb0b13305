package com.eltera.acosdk.common.network

/**
 * Supplies the headers added to each request.
 */
interface HeaderProvider {
    /**
     * Keys are header names; values are the header values to send.
     */
    fun getHeaders(): Map<String, String>
}
