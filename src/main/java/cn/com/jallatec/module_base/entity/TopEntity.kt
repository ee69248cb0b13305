/*
 * Describes a user entry that an indexable list sorts and groups by its name, and that also serves
 * as a span marking an "@name" mention inside text. The entity itself is the span object, so
 * isDirty looks up its own position in a Spannable.
 */
package cn.com.jallatec.module_base.entity

import android.graphics.Color
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import cn.com.jallatec.module_base.widget.indexable.IndexableEntity

import com.iyao.eastat.span.DataBindingSpan
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopEntity(
    @Json(name = "avatarUrl") var avatarUrl: String = "",
    @Json(name = "name") var name: String = "",
    @Json(name = "profile") var profile: String = "",
    @Json(name = "state") var state: String = "",
    @Json(name = "userId") var userId: String = ""
) : Parcelable, IndexableEntity, DataBindingSpan {
    /**
     * The index field is name, so setFieldIndexBy overwrites the displayed name itself.
     */
    override fun getFieldIndexBy(): String = name

    override fun setFieldIndexBy(indexField: String) {
        name = indexField
    }

    /**
     * The pinyin value is ignored, so nothing besides name is stored for indexing.
     */
    override fun setFieldPinyinIndexBy(pinyin: String) {

    }

    val spannedName: Spannable
        get() {
            val span: Spannable = SpannableString("@$name")
            span.setSpan(
                ForegroundColorSpan(Color.CYAN),
                0,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return span
        }

    // The span is dirty once its covered text no longer reads "@name"
    fun isDirty(text: Spannable): Boolean {
        // Both return -1 when this entity is not attached to the text, and then the span counts as
        // clean.
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        return start >= 0 && end >= 0 && text.subSequence(start, end).toString() != "@$name"
    }

}
