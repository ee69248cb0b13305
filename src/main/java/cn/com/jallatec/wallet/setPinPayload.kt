/*
 * Returns the payload of the API setPin call for url; a null url returns null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal suspend fun setPinPayload(url: String?, payload: String?) : String?{
    url ?: return null
    val result = AtlasApi.getInstance().setPin(url)
    return result?.payload
}
