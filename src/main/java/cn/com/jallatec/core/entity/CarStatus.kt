/*
 * Models a car status reply: Moshi maps the JSON keys "result" and "vehicleStatus" onto it, and
 * the class can also travel through an Android Parcel. Each nullable nested object is written as
 * an int flag, 0 for null and 1 for present, followed by its own fields. Each CREATOR reads the
 * values back in exactly the order writeToParcel wrote them, so any change to one side must be
 * copied to the other. VehicleStatus writes itself and is read back through the creator that
 * parcelableCreator returns.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class CarStatus(
    @Json(name = "result") var result: Result? = Result(),
    @Json(name = "vehicleStatus") var vehicleStatus: VehicleStatus = VehicleStatus()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A missing result is written as a single 0. A present one is written as 1 followed by its
        // own fields. CREATOR reads this flag before deciding whether to read a Result.
        result.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // vehicleStatus cannot be null, so it is written without a flag. It must come after the
        // result block because createFromParcel reads it second.
        vehicleStatus.writeToParcel(dest, flags)
    }

    data class Result(
        @Json(name = "serviceResult") var serviceResult: ServiceResult? = ServiceResult(),
        @Json(name = "sessionId") var sessionId: String? = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            serviceResult.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            // sessionId goes last and has no flag, because writeString accepts null and readString
            // returns it.
            dest.writeString(sessionId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result {
                    // Reads the values in the order writeToParcel wrote them: the flag, the
                    // optional ServiceResult, then sessionId.
                    return Result(
                        if (parcel.readInt() == 0) null else ServiceResult.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }

            }
        }

        data class ServiceResult(
            @Json(name = "operationResult") var operationResult: Int? = 0
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // For example, an operationResult of 5 writes the ints 1 and 5. A null writes only
                // 0, so that entry takes one int instead of two.
                operationResult.let {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(it)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ServiceResult> =
                    object : Parcelable.Creator<ServiceResult> {
                        override fun createFromParcel(parcel: Parcel): ServiceResult {
                            // The first readInt is the presence flag. The second is read only when
                            // the flag is nonzero.
                            return ServiceResult(if (parcel.readInt() == 0) null else parcel.readInt())
                        }

                        override fun newArray(size: Int): Array<ServiceResult?> {
                            return arrayOfNulls(size)
                        }

                    }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarStatus> = object : Parcelable.Creator<CarStatus> {
            override fun createFromParcel(parcel: Parcel): CarStatus {
                // Reads the result flag and the optional Result first, then the VehicleStatus,
                // mirroring writeToParcel.
                return CarStatus(
                    if (parcel.readInt() == 0) null else CarStatus.Result.CREATOR.createFromParcel(parcel),
                    parcelableCreator<VehicleStatus>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CarStatus?> {
                return arrayOfNulls(size)
            }

        }
    }

}
