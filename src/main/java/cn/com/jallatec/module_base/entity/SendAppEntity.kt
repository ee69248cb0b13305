/*
 * Wraps a SendAppDate with message metadata such as ids, states, push time and validity, for Moshi
 * JSON mapping and Parcel transfer. Every field may be null; the strings go through writeString
 * and readString, which carry null themselves, while data and pushTime are preceded by an int
 * flag, 1 when present and 0 when null. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/***
 * desc:实体类SendAppEntity
 */
data class SendAppEntity(
    @Json(name="action")var action: String? = "",
    @Json(name="data")var `data`: SendAppDate? = SendAppDate(),
    @Json(name="msgId")var msgId: String? = "",
    @Json(name="msgState")var msgState: String? = "",
    @Json(name="pushTime")var pushTime: Long? = 0,
    @Json(name="receiveId")var receiveId: String? = "",
    @Json(name="senderId")var senderId: String? = "",
    @Json(name="topState")var topState: String? = "",
    @Json(name="validPeriod")var validPeriod: String? = ""
):Parcelable{
    companion object CREATOR : Parcelable.Creator<SendAppEntity> {
        override fun createFromParcel(parcel: Parcel): SendAppEntity {
            return SendAppEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else SendAppDate.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendAppEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(action)
            // The flag comes first: a null data writes only 0, and the reader then returns null
            // without calling SendAppDate.CREATOR, so the following strings stay aligned.
            `data`?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(msgId)
            writeString(msgState)
            // Same scheme for the boxed Long: a pushTime of 5 writes 1 then 5, while null writes 0
            // and no long at all.
            pushTime?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(receiveId)
            writeString(senderId)
            writeString(topState)
            writeString(validPeriod)
        }
    }
}
