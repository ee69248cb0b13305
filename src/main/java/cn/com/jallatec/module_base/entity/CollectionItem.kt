/*
 * Defines a saved-location record that Moshi maps from JSON by the named keys, and that Android
 * passes between components through a Parcel. The Parcel constructor and writeToParcel must handle
 * the fields in the same order. Nullable Int and Boolean fields are stored as a presence flag,
 * followed by the value only when present. The LatLng value is written inline in the same stream.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class CollectionItem(
    @Json(name = "address")
    var address: String = "",
    @Json(name = "coordinateSystem")
    var coordinateSystem: String? = "",
    @Json(name = "fixName")
    var fixName: String? = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "isDefault")
    var isDefault: Boolean? = false,
    @Json(name = "latitude")
    var latitude: String = "",
    @Json(name = "longitude")
    var longitude: String = "",
    @Json(name = "mapType")
    var mapType: Int? = 0,
    @Json(name = "name")
    var name: String = "",
    @Json(name = "poiDataSource")
    var poiDataSource: String? = "",
    @Json(name = "poiEmail")
    var poiEmail: String? = "",
    @Json(name = "poiLocationid")
    var poiLocationid: String? = "",
    @Json(name = "poiPhoneNumbers")
    var poiPhoneNumbers: List<String>? = null,
    @Json(name = "poiType")
    var poiType: Int? = 0,
    @Json(name = "poiWebsite")
    var poiWebsite: String? = "",
    @Json(name = "uid")
    var uid: String = "",
    @Json(name = "vin")
    var vin: String? = "",
    @Json(name = "latLng")
    var latLng: LatLng = LatLng(),
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The !! on non-null String
     * fields throws if a null sits at that position, which happens when the two orders drift
     * apart.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcelableCreator<LatLng>().createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(coordinateSystem)
        parcel.writeString(fixName)
        parcel.writeString(id)
        // A present value takes two ints (1, then the value) and a null takes one (0). For
        // example, isDefault=false writes 1,0, while null writes only 0.
        isDefault?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        mapType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(poiDataSource)
        parcel.writeString(poiEmail)
        parcel.writeString(poiLocationid)
        parcel.writeStringList(poiPhoneNumbers)
        poiType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(poiWebsite)
        parcel.writeString(uid)
        parcel.writeString(vin)
        // Writes LatLng inline without a type tag, so the reader must call the LatLng creator at
        // this same point.
        latLng.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Returning 0 declares that no file descriptors are among the marshalled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the unparcelling factory through this companion, which is named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CollectionItem> {
        override fun createFromParcel(parcel: Parcel): CollectionItem {
            return CollectionItem(parcel)
        }

        override fun newArray(size: Int): Array<CollectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
