/*
 * Describes one refund request and moves it through an Android Parcel, writing its eight fields as
 * strings in declaration order and rebuilding them through the nested Creator exposed as CREATOR.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

data class RefundInfo(
  val clientMerchantId: String,
  val transactionId: String,
  val orderId: String,
  val amount: String,
  val currency: String = "MYR",
  val serverCallBackUrl: String = "",
  val sourceCode: String = "sdk",
  val payType: PayType = PayType.RazerPay
) : Parcelable {

  /**
   * The write order must match the read order in createFromParcel. payType is written by its enum
   * constant name.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(clientMerchantId)
    parcel.writeString(transactionId)
    parcel.writeString(orderId)
    parcel.writeString(amount)
    parcel.writeString(currency)
    parcel.writeString(serverCallBackUrl)
    parcel.writeString(sourceCode)
    parcel.writeString(payType.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<RefundInfo> {
    override fun createFromParcel(parcel: Parcel): RefundInfo {
      // Each readString is asserted non-null, so a null or missing string throws. An unknown
      // payType name makes valueOf throw IllegalArgumentException.
      return RefundInfo(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PayType.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<RefundInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField turns CREATOR into the static field that Parcelable unmarshalling looks up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RefundInfo> = Creator()
  }
}
