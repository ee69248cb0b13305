/*
 * Bank-account entry with five nullable strings. A Moshi-generated adapter parses it, and it
 * passes between Android components as a Parcelable.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankListInfo(
    var bankLogoUrl: String? = null,
    var bankName: String? = null,
    var bankNumber: String? = null,
    var bankAccountName: String? = null,
    val id: String? = null
) : Parcelable {

    /**
     * The write order is the contract with createFromParcel: logo URL, name, number, account name,
     * id. Any new field must be added at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankLogoUrl)
        parcel.writeString(bankName)
        parcel.writeString(bankNumber)
        parcel.writeString(bankAccountName)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankListInfo> {
        override fun createFromParcel(parcel: Parcel): BankListInfo {
            // Positional arguments take the strings back in write order. writeString accepts null,
            // so each field, null included, is restored as it was written.
            return BankListInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BankListInfo?> {
            return arrayOfNulls(size)
        }
    }


}
