/*
 * Service interface that AcoClient finds through ServiceLoader to extend its Moshi builder.
 */
package com.eltera.acosdk.common.service

import com.squareup.moshi.Moshi

interface JsonAdapterFactoryProvider {
    fun register(builder: Moshi.Builder)
}
