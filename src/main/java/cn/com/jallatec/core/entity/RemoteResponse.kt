/*
 * Models a remote-operation reply read from JSON, with Moshi field names set by the @Json
 * annotations, and lets it pass between Android components as a Parcel. The reply holds a nested
 * ServiceResult, which holds a nested Error. Each writeToParcel writes its fields in a fixed
 * order, and the matching CREATOR reads them back in that same order. A nested object is written
 * and read at the same position in the stream. If the write and read orders drift apart, every
 * field read after that point is corrupted.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RemoteResponse(
    @Json(name = "content")
    var content: String = "",
    @Json(name = "group")
    var group: Int = 0,
    @Json(name = "language")
    var language: String = "",
    @Json(name = "messageTimeStamp")
    var messageTimeStamp: Long = 0,
    @Json(name = "platform")
    var platform: String = "",
    @Json(name = "serviceId")
    var serviceId: String = "",
    @Json(name = "serviceResult")
    var serviceResult: ServiceResult = ServiceResult(),
    @Json(name = "sessionId")
    var sessionId: String = "",
    @Json(name = "vin")
    var vin: String = "",
    val plateNumber: String = "",
    val userPlateNumber: String = "",
    var isRead: Boolean = false
) : Parcelable {

    /**
     * Delegates to the nested result, so this depends only on serviceResult.error.code.
     */
    fun isTokenUnavailable(): Boolean {
        return serviceResult.isTokenUnavailable()
    }

    /**
     * The write order here must match the constructor-argument order in CREATOR.createFromParcel.
     * ServiceResult puts its error and then operationResult in the middle of the stream.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(group)
        parcel.writeString(language)
        parcel.writeLong(messageTimeStamp)
        parcel.writeString(platform)
        parcel.writeString(serviceId)
        serviceResult.writeToParcel(parcel, flags)
        parcel.writeString(sessionId)
        parcel.writeString(vin)
        parcel.writeString(plateNumber)
        parcel.writeString(userPlateNumber)
        // Stored as 1 or 0, because the read side treats any non-zero int as true.
        parcel.writeInt(if (isRead) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only operationResult values 0 to 6 match a check: 0 is success, 1 submit, 2 failure, 3 sent
     * to TEM, 4 engine start, 5 engine stop and 6 diagnostics. Any other value makes every check
     * false.
     */
    data class ServiceResult(
        @Json(name = "error")
        var error: Error = Error(),
        @Json(name = "operationResult")
        var operationResult: Int = 0
    ) : Parcelable {

        /**
         * operationResult is not consulted here; only the two codes listed in isInvalidCode count.
         */
        fun isTokenUnavailable(): Boolean {
            return isInvalidCode(error.code)
        }

        fun isSentToTEM(): Boolean = operationResult == 0x3

        fun isSubmit(): Boolean = operationResult == 0x1

        fun isSuccess(): Boolean = operationResult == 0x0

        fun isFailure(): Boolean = operationResult == 0x2

        fun isEngineStart(): Boolean = operationResult == 0x4

        fun isEngineStop(): Boolean = operationResult == 0x5

        fun isDiagnostics(): Boolean = operationResult == 0x6

        private fun isInvalidCode(code: Int): Boolean {
            return code == 0x7537 || code == 0x7538
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            error.writeToParcel(parcel, flags)
            parcel.writeInt(operationResult)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ServiceResult> {
            /**
             * Reads the Error first and then operationResult, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): ServiceResult {
                return ServiceResult(
                    Error.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ServiceResult?> {
                return arrayOfNulls(size)
            }
        }

        data class Error(
            @Json(name = "code")
            var code: Int = 0,
            @Json(name = "message")
            var message: String = ""
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(code)
                parcel.writeString(message)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    return Error(
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RemoteResponse> {
        override fun createFromParcel(parcel: Parcel): RemoteResponse {
            return RemoteResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                ServiceResult.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RemoteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
