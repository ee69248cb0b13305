/*
 * Carries a user's profile, whose annotated fields map to JSON keys through a Moshi-generated
 * adapter, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, and birth is preceded by an int flag
 * that marks null. genderFormat and formatCityName build display strings from the stored fields.
 */
package cn.com.jallatec.core.account.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "avatarUrl")
    var avatarUrl: String? = "",
    @Json(name = "backgroundUrl")
    var backgroundUrl: String? = "",
    @Json(name = "birth")
    var birth: Long? = 0L,
    @Json(name = "email")
    var email: String? = "",
    @Json(name = "gender")
    var gender: String? = "",
    @Json(name = "joinCommunityDays")
    var joinCommunityDays: String? = "",
    @Json(name = "mobilePhone")
    var mobilePhone: String? = "",
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "profile")
    var profile: String? = "",
    @Json(name = "userId")
    val userId: String,
    var carAddress: String? = "",
    var clientId: String? = "",
    var releaseNum: String? = "",
    var focusNum: String? = "",
    var fansNum: String? = "",
    var praiseNum: String? = "",
    var md5Pwd: String? = "",
    val cityName: String? ="",
    val provinceName: String? = "",
    val countryName: String? = ""
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy and is not
     * written to the parcel; a parcelled copy comes back with "0".
     */
    var state: String? = "0"

    /**
     * Only the two spellings listed for each gender are recognized and returned capitalized; any
     * other value, such as "MALE", or a null gender gives an empty string.
     */
    fun genderFormat(): String {
        gender?.let {
            return when (it) {
                "Male", "male" -> {
                    "Male"
                }

                "female", "Female" -> {
                    "Female"
                }

                else -> {
                    ""
                }
            }

        }

        return ""
    }

    fun formatCityName(): String {
        // Falls back to carAddress only when all three names are empty strings; a null name counts
        // as non-empty, so a null cityName with the others empty gives "null  ".
        if (cityName == "" && countryName == "" && provinceName == ""){
            return carAddress ?: ""
        } else {
            // countryName is checked above but never shown; cityName "A" and provinceName "B" give
            // "A B " with a trailing space.
            return "$cityName $provinceName "
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(avatarUrl)
        parcel.writeString(backgroundUrl)
        // The flag lets createFromParcel restore a null birth, and it must be read before the
        // long.
        if (birth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birth!!)
        }
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(joinCommunityDays)
        parcel.writeString(mobilePhone)
        parcel.writeString(name)
        parcel.writeString(profile)
        // userId is non-null, so createFromParcel asserts this read with !!.
        parcel.writeString(userId)
        parcel.writeString(carAddress)
        parcel.writeString(clientId)
        parcel.writeString(releaseNum)
        parcel.writeString(focusNum)
        parcel.writeString(fansNum)
        parcel.writeString(praiseNum)
        parcel.writeString(md5Pwd)
        parcel.writeString(cityName)
        parcel.writeString(provinceName)
        parcel.writeString(countryName)
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Values are passed positionally in write order; moving one read or write shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
