/*
 * UserInfo holds a user profile that Moshi fills from JSON, though only the first eleven
 * constructor fields carry @Json names. It also implements Parcelable so it can be passed between
 * Android components. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back by position, so the two must change together.
 * genderFormat and formatCityName build display strings from the raw fields.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserInfo(@Json(name = "address") var address: String? = "",
                    @Json(name = "avatarUrl") var avatarUrl: String? = "",
                    @Json(name = "backgroundUrl") var backgroundUrl: String? = "",
                    @Json(name = "birth") var birth: Long? = 0L,
                    @Json(name = "email") var email: String? = "",
                    @Json(name = "gender") var gender: String? = "",
                    @Json(name = "joinCommunityDays") var joinCommunityDays: String? = "",
                    @Json(name = "mobilePhone") var mobilePhone: String? = "",
                    @Json(name = "name") var name: String? = "",
                    @Json(name = "profile") var profile: String? = "",
                    @Json(name = "userId") val userId: String,
                    var carAddress: String? = "",
                    var clientId: String? = "",
                    var releaseNum: String? = "",
                    var focusNum: String? = "",
                    var fansNum: String? = "",
                    var praiseNum: String? = "",
                    var md5Pwd: String? = "",
                    val cityName: String? = "",
                    val provinceName: String? = "",
                    val countryName: String? = "") : Parcelable {

    /**
     * Only the upper, title and lower casings of each gender are recognised, and each maps to
     * "Female" or "Male"; anything else, such as "F" or a null gender, falls through to "".
     */
    fun genderFormat(): String {
        gender?.let {
            when (it) {
                "FEMALE", "Female", "female" -> {
                    return "Female"
                }
                "MALE", "Male", "male" -> {
                    return "Male"

                }
            }
        }
        return ""
    }

    /**
     * A null part is not equal to "", so it sends control to the else branch. That branch joins
     * city and province with a trailing space, e.g. "Hangzhou" and "Zhejiang" give "Hangzhou
     * Zhejiang ", while countryName is checked but never shown.
     */
    fun formatCityName(): String {
        // Falls back to the car address only when all location parts are exactly empty
        if (cityName == "" && countryName == ""
            && provinceName == ""
        ) {
            return carAddress ?: ""
        } else {
            return "${cityName} ${provinceName} "
        }
    }


    /**
     * Declared in the class body, so it is left out of the data-class equals, hashCode, copy and
     * toString and is not parcelled; an unparcelled instance starts at "0".
     */
    var state: String? = "0"

    /**
     * Write order must match the constructor argument order that createFromParcel reads
     * positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(avatarUrl)
        parcel.writeString(backgroundUrl)
        // writeLong cannot carry null, so a flag int goes first: 0 means null, 1 means a long
        // follows; createFromParcel reads the flag before deciding whether to read the long.
        if (birth == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(birth!!)
        }

        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(joinCommunityDays)
        parcel.writeString(mobilePhone)
        parcel.writeString(name)
        parcel.writeString(profile)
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

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Arguments are read in the same order as writeToParcel wrote them; the eleventh,
            // userId, is asserted non-null because the constructor requires it.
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

        /**
         * Android uses this to allocate typed arrays when unparcelling lists; the slots start
         * null.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }


}
