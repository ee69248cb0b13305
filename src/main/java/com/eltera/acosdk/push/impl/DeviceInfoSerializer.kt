/*
 * Lets an AndroidX DataStore persist a DeviceInfo as JSON through kotlinx.serialization, reading
 * and writing whole streams, and falling back to a freshly built DeviceInfo() when nothing is
 * stored yet.
 */
package com.eltera.acosdk.push.impl

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal object DeviceInfoSerializer : Serializer<DeviceInfo> {
	override val defaultValue: DeviceInfo
		get() = DeviceInfo()

	override suspend fun readFrom(input: InputStream): DeviceInfo = Json.decodeFromStream(DeviceInfo.serializer(), input)

	override suspend fun writeTo(t: DeviceInfo, output: OutputStream) = Json.encodeToStream(DeviceInfo.serializer(), t, output)

}
