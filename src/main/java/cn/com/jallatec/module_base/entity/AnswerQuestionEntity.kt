/*
 * Models an answer to a question, with Moshi mapping each property to the JSON key of the same
 * name. It parcels the object field by field, using a null flag for its Media list.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AnswerQuestionEntity(
    @Json(name = "address") var address: String? = "",
    @Json(name = "content") var content: String? = "",
    @Json(name = "mediaList") var mediaList: List<Media>? = emptyList(),
    @Json(name = "userId") var userId: String? = "",
    @Json(name = "questionId") var questionId: String? = "0"
) : Parcelable{
	companion object CREATOR : Parcelable.Creator<AnswerQuestionEntity> {
        /**
         * Strings are read without !!, so null fields survive the round trip, and the "0" default
         * for questionId does not apply here.
         */
        override fun createFromParcel(parcel: Parcel) = AnswerQuestionEntity(parcel.readString(),
	parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Media>(size).apply {
                for (item in 0 until size) {
                	add(Media.createFromParcel(parcel))
                }
            }
        }, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AnswerQuestionEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(content)
        // For a null list only a 0 is written, so the reader does not expect a size. A 1 is
        // followed by the size and then each Media.
        if (mediaList==null){
        	parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(mediaList!!.size)
            mediaList!!.forEach {
                 it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(userId)
        parcel.writeString(questionId)
    }


}
