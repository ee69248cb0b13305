/*
 * Holds a pushed message record that Moshi fills from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order and puts the nested
 * Data's strings inline, and CREATOR reads them back in exactly that order, so both sides must
 * change together. Non-null string fields are read back with !!, so a parcel holding null in one
 * of those slots throws when it is recreated.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Description : 消息
 */
data class NoticeEntity(
        @Json(name = "action")
        var action: String,

        @Json(name = "data")
        var data: Data,

        @Json(name = "msgId")
        var msgId: String,


        @Json(name = "msgState")
        var msgState: String,

        @Json(name = "pushTime")
        var pushTime: Long,

        @Json(name = "receiveId")
        var receiveId: String,

        @Json(name = "senderId")
        var senderId: String?,

        @Json(name = "topState")
        var topState: String,

        @Json(name = "validPeriod")
        var validPeriod: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
        // Data is written inline, with no marker or null flag, so the reader must call
        // Data.createFromParcel at this same position.
        data.writeToParcel(dest, flags)
        dest.writeString(msgId)
        dest.writeString(msgState)
        dest.writeLong(pushTime)
        dest.writeString(receiveId)
        // senderId is the only nullable top-level field; writeString accepts null and readString
        // returns it as null.
        dest.writeString(senderId)
        dest.writeString(topState)
        dest.writeString(validPeriod)
    }


    companion object CREATOR : Parcelable.Creator<NoticeEntity> {
        /**
         * The read order mirrors writeToParcel: action, Data's four strings, msgId, msgState,
         * pushTime, receiveId, senderId, topState, validPeriod.
         */
        override fun createFromParcel(parcel: Parcel): NoticeEntity = NoticeEntity(
                parcel.readString()!!,
                Data.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
                , parcel.readString()!!)

        override fun newArray(size: Int): Array<NoticeEntity?> = arrayOfNulls(size)
    }


    /**
     * Nested payload whose four fields are nullable and default to an empty string when a
     * constructor call omits them.
     */
    data class Data(
            @Json(name = "description")
            var description: String? = "",


            @Json(name = "msg")
            var msg: String? = "",


            @Json(name = "subType")
            var subType: String? = "",

            @Json(name = "location")
            var location: String? = ""


    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
            dest.writeString(msg)
            dest.writeString(subType)
            dest.writeString(location)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * No read is forced non-null, so null fields survive the round trip.
             */
            override fun createFromParcel(parcel: Parcel): Data = Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
