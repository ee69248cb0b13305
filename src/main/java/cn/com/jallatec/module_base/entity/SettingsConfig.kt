/*
 * Holds a user's settings, mostly flag strings that default to "0" or "1" plus a language code.
 * Moshi maps them from JSON by the key names given, and Android passes them between components as
 * a Parcelable whose write and read order must match.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Every property is nullable and has a default, so an empty constructor call gives autoPlay "0",
 * languageCode "en" and "1" for each of the other nine fields.
 */
data class SettingsConfig(
    @Json(name = "autoPlay") var autoPlay: String? = "0",
    @Json(name = "clockRemindEnable") var clockRemindEnable: String? = "1",
    @Json(name = "commentsEnable") var commentsEnable: String? = "1",
    @Json(name = "fingerprintEnable") var fingerprintEnable: String? = "1",
    @Json(name = "languageCode") var languageCode: String? = "en",
    @Json(name = "mentionsEnable") var mentionsEnable: String? = "1",
    @Json(name = "noticeMsgEnable") var noticeMsgEnable: String? = "1",
    @Json(name = "pinEnable") var pinEnable: String? = "1",
    @Json(name = "privateMsgEnable") var privateMsgEnable: String? = "1",
    @Json(name = "tradeMsgEnable") var tradeMsgEnable: String? = "1",
    @Json(name = "likesEnable") var likesEnable: String? = "1",
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eleven strings in declaration order without presence flags, since
     * Parcel.writeString accepts null and readString returns it again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoPlay)
        parcel.writeString(clockRemindEnable)
        parcel.writeString(commentsEnable)
        parcel.writeString(fingerprintEnable)
        parcel.writeString(languageCode)
        parcel.writeString(mentionsEnable)
        parcel.writeString(noticeMsgEnable)
        parcel.writeString(pinEnable)
        parcel.writeString(privateMsgEnable)
        parcel.writeString(tradeMsgEnable)
        parcel.writeString(likesEnable)
    }

    companion object CREATOR : Parcelable.Creator<SettingsConfig> {
        override fun createFromParcel(parcel: Parcel): SettingsConfig {
            // A null read here is passed explicitly to the constructor, so it replaces the default
            // rather than falling back to it.
            val autoPlay = parcel.readString()
            val clockRemindEnable = parcel.readString()
            val commentsEnable = parcel.readString()
            val fingerprintEnable = parcel.readString()
            val languageCode = parcel.readString()
            val mentionsEnable = parcel.readString()
            val noticeMsgEnable = parcel.readString()
            val pinEnable = parcel.readString()
            val privateMsgEnable = parcel.readString()
            val tradeMsgEnable = parcel.readString()
            val likesEnable = parcel.readString()
            // The arguments are positional, so adding or reordering a property needs matching
            // changes here, in the reads above and in writeToParcel.
            return SettingsConfig(autoPlay,clockRemindEnable,commentsEnable,fingerprintEnable,languageCode,mentionsEnable,noticeMsgEnable,pinEnable,privateMsgEnable,tradeMsgEnable,likesEnable)
        }

        override fun newArray(size: Int) = arrayOfNulls<SettingsConfig>(size)
    }
}
