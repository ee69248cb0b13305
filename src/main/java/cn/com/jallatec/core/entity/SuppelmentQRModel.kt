/*
 * Carries a QR string together with a vin and an ihuId; Moshi serialises it, and it moves between
 * Android components as a Parcelable.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuppelmentQRModel(
    val suppelmentQr: String,
    val vin: String,
    val ihuId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suppelmentQr)
        parcel.writeString(vin)
        parcel.writeString(ihuId)
    }

    class Creator : Parcelable.Creator<SuppelmentQRModel> {
        override fun createFromParcel(parcel: Parcel): SuppelmentQRModel {
            // A null string in the parcel throws here because all three properties are non-null.
            return SuppelmentQRModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SuppelmentQRModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes a static field named CREATOR, which Android requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SuppelmentQRModel> = Creator()
    }
}
