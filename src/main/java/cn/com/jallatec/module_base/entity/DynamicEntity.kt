/*
 * A hand-written Parcelable for this record: writeToParcel emits the fields in declaration order,
 * and Creator.createFromParcel reads them back in exactly that order, so the two must always be
 * changed together. The nullable lists and voteInfo are each preceded by a 1/0 presence flag, and
 * the lists also carry a size before their elements. String fields are read back with !!, so a
 * null written into one of them fails when it is read.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DynamicEntity(
	var address: String,
	var atList: List<At>? = null,
	var beSharedId: String,
	var content: String,
	var coordinateSystem: String,
	var coverUrl: String,
	var dynamicCreatePerson: String,
	var dynamicId: String,
	var dynamicTime: Long,
	var id: String,
	var labelList: List<String>? = null,
	var latitude: String,
	var levelIconUrl: String,
	var levelId: String,
	var levelName: String,
	var longitude: String,
	var mediaList: List<Media>? = null,
	var personIconUrl: String,
	var personId: String,
	var personName: String,
	var questionType: String,
	var title: String,
	var type: String,
	var userTopicList: List<UserTopic>? = null,
	var voteInfo: VoteInfo? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(address)
		parcel.apply {
			// Present list layout is 1, size, then each At written inline by its own
			// writeToParcel; a null list writes only 0. For example, two items give 1, 2, item,
			// item.
			atList?.let {
				writeInt(1)
				writeInt(it.size)
				it.forEach {
					it.writeToParcel(parcel,flags)
				}
			} ?: writeInt(0)
		}
		parcel.writeString(beSharedId)
		parcel.writeString(content)
		parcel.writeString(coordinateSystem)
		parcel.writeString(coverUrl)
		parcel.writeString(dynamicCreatePerson)
		parcel.writeString(dynamicId)
		parcel.writeLong(dynamicTime)
		parcel.writeString(id)
		// writeStringList writes its own length, or -1 for null, which createStringArrayList reads
		// back, so no extra flag is needed here.
		parcel.writeStringList(labelList)
		parcel.writeString(latitude)
		parcel.writeString(levelIconUrl)
		parcel.writeString(levelId)
		parcel.writeString(levelName)
		parcel.writeString(longitude)
		parcel.apply {
			mediaList?.let {
				writeInt(1)
				writeInt(it.size)
				it.forEach {
					it.writeToParcel(parcel,flags)
				}
			} ?: writeInt(0)
		}
		parcel.writeString(personIconUrl)
		parcel.writeString(personId)
		parcel.writeString(personName)
		parcel.writeString(questionType)
		parcel.writeString(title)
		parcel.writeString(type)
		parcel.apply {
			userTopicList?.let {
				writeInt(1)
				writeInt(it.size)
				it.forEach {
					it.writeToParcel(parcel,flags)
				}
			} ?: writeInt(0)
		}
		parcel.apply {
			// voteInfo is a single object, so only the presence flag precedes it, with no size.
			voteInfo?.let {
				writeInt(1)
				it.writeToParcel(parcel,flags)
			} ?: writeInt(0)
		}
	}

	/**
	 * Returning 0 declares that the content holds no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<DynamicEntity> {
		override fun createFromParcel(parcel: Parcel): DynamicEntity {
			return DynamicEntity(
				parcel.readString()!!,
				if (parcel.readInt() == 0) {
					null
				} else {
					// Reads the size that follows the flag, then builds that many At in sequence,
					// each consuming its bytes from the current parcel position.
					val size = parcel.readInt()
					val result = MutableList(size) {
						At.CREATOR.createFromParcel(parcel)
					}
					result
				},
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readString()!!,
				parcel.createStringArrayList(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					val result = MutableList(size) {
						Media.CREATOR.createFromParcel(parcel)
					}
					result
				},
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					val result = MutableList(size) {
						// UserTopic is built through kotlinx.parcelize's parcelableCreator rather
						// than a CREATOR field, but it must still read exactly what
						// UserTopic.writeToParcel wrote.
						parcelableCreator<UserTopic>().createFromParcel(parcel)
					}
					result
				},
				if (parcel.readInt() == 0) {
					null
				} else {
					VoteInfo.CREATOR.createFromParcel(parcel)
				}
			)
		}

		override fun newArray(size: Int): Array<DynamicEntity?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DynamicEntity> = Creator()
	}

}
