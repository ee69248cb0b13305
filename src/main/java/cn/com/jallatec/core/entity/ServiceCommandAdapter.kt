/*
 * A Moshi adapter that writes ServiceCommand as its integer code and reads codes back through
 * fromValue, so unknown numbers come back as CLOSE.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ServiceCommandAdapter {
    @ToJson
    fun toJson(serviceCommand: ServiceCommand): Int {
        return serviceCommand.value
    }

    @FromJson
    fun fromJson(value: Int): ServiceCommand {
        return ServiceCommand.fromValue(value)
    }
}
