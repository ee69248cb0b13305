/*
 * Holds a MAYBANK pay request and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes the fields in a fixed order, with the description list written
 * as a count followed by each item's own parcel data. CREATOR.createFromParcel reads them back in
 * exactly that order, so any field change must be made in both methods together.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

data class MayBankPayInfo(
    override var clientMerchantId: String, override var orderId: String,
    override var amount: String, val vin: String, val billName: String, val billEmail: String,
    val billMobileNo: String, val description: MutableList<ProduceDescription>,
    val country: String = "MY", override var serviceChargeRadio: String = "",
    override var serverCallBackUrl: String = "", override var accountType: String = ""
) : PayInfo(),Parcelable{

    /**
     * Set in the class body rather than the constructor, so it is never written to the parcel and
     * always comes back as MAYBANK; it is also left out of the data class equals.
     */
    override var payType: String = "MAYBANK"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientMerchantId)
        parcel.writeString(orderId)
        parcel.writeString(amount)
        parcel.writeString(vin)
        parcel.writeString(billName)
        parcel.writeString(billEmail)
        parcel.writeString(billMobileNo)
        // The count tells createFromParcel how many ProduceDescription entries follow; an empty
        // list writes 0 and nothing else.
        parcel.writeInt(description.size)
        for (i in description) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeString(country)
        parcel.writeString(serviceChargeRadio)
        parcel.writeString(serverCallBackUrl)
        parcel.writeString(accountType)
    }

    companion object CREATOR : Parcelable.Creator<MayBankPayInfo> {
        override fun createFromParcel(parcel: Parcel): MayBankPayInfo {
            // Each readString()!! throws if that slot holds null, so every String field must be
            // written non-null.
            val MerchantId = parcel.readString()!!
            val orderId = parcel.readString()!!
            val amount = parcel.readString()!!
            val vin = parcel.readString()!!
            val billName = parcel.readString()!!
            val billEmail = parcel.readString()!!
            val billMobileNo = parcel.readString()!!
            var size = parcel.readInt()
            val description = ArrayList<ProduceDescription>(size)
            // Reads exactly size entries; for example, a written count of 2 reads two records
            // before country, and a count of 0 skips the loop.
            while (size > 0) {
                description.add(ProduceDescription.createFromParcel(parcel))
                size--
            }
            val country = parcel.readString()!!
            val serviceChargeRadio = parcel.readString()!!
            val serverCallBackUrl = parcel.readString()!!
            val accountType = parcel.readString()!!
            return MayBankPayInfo(
                MerchantId,
                orderId,
                amount,
                vin,
                billName,
                billEmail,
                billMobileNo,
                description,
                country,
                serviceChargeRadio,
                serverCallBackUrl,
                accountType
            )
        }

        override fun newArray(size: Int): Array<MayBankPayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
