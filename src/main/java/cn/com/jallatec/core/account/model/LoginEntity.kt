/*
 * Holds a login result of five strings that Moshi can read from JSON and Android can pass through
 * a Parcel. writeToParcel and Creator must use the same field order, userId through clientId, or
 * values end up in the wrong fields.
 */
package cn.com.jallatec.core.account.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginEntity(
    val userId: String,
    val accessToken: String,
    val expiresIn: String,
    val refreshToken: String,
    val clientId: String = ""
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(accessToken)
        out.writeString(expiresIn)
        out.writeString(refreshToken)
        out.writeString(clientId)
    }

    class Creator : Parcelable.Creator<LoginEntity> {
        /**
         * Reads the five strings back in the order writeToParcel wrote them. A null string makes
         * the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): LoginEntity {
            return LoginEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginEntity> = Creator()
    }
}
