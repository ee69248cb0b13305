/*
 * Holds a pushed message record that Moshi maps from the JSON keys named in each @Json annotation,
 * and that can be passed between Android components as a Parcelable. The outer record nests a
 * Data, which in turn nests a Coordinate. Each level writes its own fields in writeToParcel and
 * reads them back in its Creator in the same order. Nullable nested objects and the nullable
 * pushTime are preceded by an int marker, 0 for null and 1 for present, so the reader knows
 * whether a value follows. Any change to a field list must be made in both the writer and the
 * Creator of that level, at the same position.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PickFriendsEntity(
    @Json(name = "action") var action: String? = "",
    @Json(name = "data") var data: Data? = Data(),
    @Json(name = "msgId") var msgId: String? = "",
    @Json(name = "msgState") var msgState: String? = "",
    @Json(name = "pushTime") var pushTime: Long? = 0L,
    @Json(name = "receiveId") var receiveId: String? = "",
    @Json(name = "senderId") var senderId: String? = "",
    @Json(name = "topState") var topState: String? = "",
    @Json(name = "validPeriod") var validPeriod: String? = ""
) :Parcelable {
    /**
     * Coordinate values are kept as strings, so no number parsing happens here, and a null string
     * round-trips through Parcel.writeString and readString.
     */
    data class Coordinate(
        @Json(name = "coordinateSystem") var coordinateSystem: String? = "",
        @Json(name = "latitude") var latitude: String? = "",
        @Json(name = "longitude") var longitude: String? = ""
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the three strings in declaration order, which is the order the Creator passes
         * them back to the constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.coordinateSystem)
            dest.writeString(this.latitude)
            dest.writeString(this.longitude)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Coordinate> = Creator()
        }

        class Creator : Parcelable.Creator<Coordinate> {
            override fun createFromParcel(parcel: Parcel): Coordinate {
                return Coordinate(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Coordinate?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Data(
        @Json(name = "description") var description: Coordinate? = Coordinate(),
        @Json(name = "msg") var msg: String? = ""
    ) :Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The marker int lets the Creator rebuild a null description as null instead of reading
         * Coordinate fields that were never written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (description == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Coordinate's fields are written inline into the same parcel without a class
                // name, so the reader must call Coordinate.CREATOR directly.
                description!!.writeToParcel(dest, flags)
            }
            dest.writeString(this.msg)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Kotlin evaluates arguments left to right, so the marker and the coordinate are
                // read before msg, which matches writeToParcel.
                return Data(
                    if (parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(parcel),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is: action, the data marker and data, msgId, msgState, the pushTime marker
     * and value, receiveId, senderId, topState, validPeriod.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.action)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data!!.writeToParcel(dest, flags)
        }
        dest.writeString(this.msgId)
        dest.writeString(this.msgState)
        // writeLong cannot take a null, so marker 0 stands for null. For example, pushTime = 0L
        // writes marker 1 and then 0, and reads back as 0L, not null.
        if (pushTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pushTime!!.let { dest.writeLong(it) }
        }
        dest.writeString(this.receiveId)
        dest.writeString(this.senderId)
        dest.writeString(this.topState)
        dest.writeString(this.validPeriod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickFriendsEntity> = Creator()
    }

    class Creator : Parcelable.Creator<PickFriendsEntity> {
        override fun createFromParcel(parcel: Parcel): PickFriendsEntity {
            // Each argument reads the parcel in turn. A marker of 0 skips the value read, so the
            // next string lines up with what writeToParcel wrote.
            return PickFriendsEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PickFriendsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
