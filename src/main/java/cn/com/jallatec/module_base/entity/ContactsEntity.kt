/*
 * Represents a contact that can appear in an indexed list, be inserted into editable text as a
 * coloured @mention span, and be passed between components as a Parcelable. name serves as both
 * the index key and the mention text, so changing one changes the other.
 */
package cn.com.jallatec.module_base.entity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import cn.com.jallatec.module_base.widget.indexable.IndexableEntity

import com.iyao.eastat.span.DataBindingSpan
import com.squareup.moshi.Json

data class ContactsEntity(

    /**
     * avatarUrl
     */
    @Json(name = "avatarUrl")
    var avatarUrl: String = "",

    /**
     * name
     */
    @Json(name = "name")
    var name: String = "",

    /**
     * profile
     */
    @Json(name = "profile")
    var profile: String = "",

    /**
     * state
     */
    @Json(name = "state")
    var state: String = "",

    /**
     * userId
     */
    @Json(name = "userId")
    var userId: String = ""
) : IndexableEntity, Parcelable, DataBindingSpan {

    //现方式用name 作 indexBy
    override fun setFieldIndexBy(indexField: String) {
        // Overwriting name also changes the mention text that spannedName builds and that isDirty
        // compares against.
        this.name = indexField
    }

    /**
     * The pinyin value is discarded, and nothing is stored.
     */
    override fun setFieldPinyinIndexBy(pinyin: String?) {
    }

    override fun getFieldIndexBy(): String {
        return name
    }

    val spannedName: Spannable
        get() {
            // For the name "Tom" this gives "@Tom", with the cyan span covering all four
            // characters. A new object is built on every read.
            val displayText = SpannableString("@$name")
            displayText.setSpan(
                ForegroundColorSpan(Color.CYAN),
                0,
                displayText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return displayText
        }

    fun isDirty(text: Spannable): Boolean {
        val start: Int = text.getSpanStart(this)
        val end: Int = text.getSpanEnd(this)

        // A negative position means this object is not attached as a span in the text, and that
        // case counts as not dirty.
        if (start < 0 || end < 0) {
            return false
        }
        val sub: CharSequence = text.subSequence(start, end)
        //当前text于tag不匹配，后面文字有修改
        return sub.toString() != "@$name"
    }

    /**
     * Fields are written in constructor order, and createFromParcel relies on that order to read
     * them back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarUrl)
        dest.writeString(name)
        dest.writeString(profile)
        dest.writeString(state)
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactsEntity> {
        override fun createFromParcel(parcel: Parcel): ContactsEntity {
            return ContactsEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContactsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsEntity> = Creator()
    }
}
