/*
 * Describes one push message: its platform, an optional notification and in-app message, content
 * and category strings, an id and an optional timestamp. It also writes itself to an Android
 * Parcel. Each nullable object or number is preceded in the parcel by an int flag, 0 for null and
 * 1 for present. createFromParcel reads the fields back in exactly the order they were written.
 */
package com.eltera.acosdk.push.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushMessage(
    val platform: PushPlatform? = null,
    val notification: Notification? = null,
    val inAppMsg: Notification? = null,
    val content: String? = null,
    val messageCategory: String? = null,
    val messageSubcategory: String? = null,
    val messageId: String = "",
    val timestamp: Long? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (platform == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The platform is stored by constant name and restored with valueOf, so a parcel
                // holding a name that is no longer a PushPlatform constant throws on read.
                writeString(platform.name)
            }
            if (notification == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested notification's fields are written inline, so their order becomes part
                // of this layout.
                notification.writeToParcel(dest, flags)
            }
            if (inAppMsg == null) {
                writeInt(0)
            } else {
                writeInt(1)
                inAppMsg.writeToParcel(dest, flags)
            }
            // Strings need no presence flag because Parcel writes and reads null strings directly.
            writeString(content)
            writeString(messageCategory)
            writeString(messageSubcategory)
            writeString(messageId)
            if (timestamp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(timestamp)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> = Creator()
    }

    class Creator : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(source: Parcel): PushMessage = PushMessage(
            if (source.readInt() == 0) null else PushPlatform.valueOf(source.readString()!!),
            if (source.readInt() == 0) null else Notification.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else Notification.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!,
            if (source.readInt() == 0) null else source.readLong(),
        )

        override fun newArray(size: Int): Array<PushMessage?> = arrayOfNulls(size)
    }
}
