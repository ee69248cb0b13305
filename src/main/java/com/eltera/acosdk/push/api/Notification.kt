/*
 * Holds a push notification's body and title, both defaulting to empty strings, and lets it pass
 * through an Android Parcel, while NotificationJsonAdapter handles its JSON form.
 */
package com.eltera.acosdk.push.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
    val body: String = "",
    val title: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }

    class Creator : Parcelable.Creator<Notification> {
        /**
         * Reads the two strings in the order writeToParcel writes them, body then title; both are
         * always written non-null.
         */
        override fun createFromParcel(source: Parcel): Notification = Notification(
            source.readString()!!,
            source.readString()!!,
        )

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(body)
            writeString(title)
        }
    }
}
