/*
 * Holds one invitation code, mapped by Moshi from the JSON key "invitationCode" and parceled as a
 * single string.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InvitationCode(@Json(name = "invitationCode")var invitationCode: String = ""): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InvitationCode> = object : Parcelable.Creator<InvitationCode> {
            // Reads back the one string that writeToParcel wrote; the non-null assertion throws if
            // the parcel holds null there.
            override fun createFromParcel(source: Parcel): InvitationCode = InvitationCode(source.readString()!!)
            override fun newArray(size: Int): Array<InvitationCode?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(invitationCode)
    }
}
