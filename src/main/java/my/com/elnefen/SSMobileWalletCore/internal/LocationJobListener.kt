/*
 * Adapts location-service events to a LocationJobCallback: errors and wait notices go to the job,
 * while a received or reset location is only logged. Both forwarding paths share
 * ErrorMessageFormatter's handling-location flag. Whichever event finds the flag clear sets it and
 * acts. Every later error or wait notice is then dropped until the flag is cleared again.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileAndroidUtilEngine.location.LocationServiceHandlerListener
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class LocationJobListener internal constructor(private val callback: LocationJobCallback) : LocationServiceHandlerListener {
    override fun locationServiceHandlerDidReceiveError(error: SSError, b: Boolean) {
        if (SdkRuntime.getLogger()?.isErrorEnabled == true) {
            SdkRuntime.getLogger()?.error("${error.code}")
        }

        // The flag is set before handleLocationError runs, so an error that arrives again during
        // that handling finds it set and is not reported twice.
        if(!ErrorMessageFormatter.isHandlingLocation()){
            val parameterLoader = ErrorMessageFormatter.getParameterLoader()
            ErrorMessageFormatter.setHandlingLocation(true)
            ErrorMessageFormatter.handleLocationError(parameterLoader, error, callback)
        }
    }

    override fun locationServiceHandlerDidReceiveLocation(lat: String, lng: String, province: String) {
        if (SdkRuntime.getLogger()?.isDebugEnabled == true) {
            SdkRuntime.getLogger()?.debug("${lat}${lng}")
        }
    }

    override fun locationServiceHandlerDidResetLocation() {
        if (SdkRuntime.getLogger() != null) {
            if (SdkRuntime.getLogger()!!.isDebugEnabled) {
                SdkRuntime.getLogger()!!.debug(StringDecoder.copyValueOf("", 114))
            }
        }
    }

    override fun locationServiceHandlerWaitLocationUpdate() {
        if (SdkRuntime.getLogger() != null) {
            if (SdkRuntime.getLogger()!!.isDebugEnabled) {
                SdkRuntime.getLogger()!!.debug(StringDecoder.copyValueOf("", 3))
            }
        }

        // observe the location update
        if(!ErrorMessageFormatter.isHandlingLocation()){
            val parameterLoader = ErrorMessageFormatter.getParameterLoader()
            ErrorMessageFormatter.setHandlingLocation(true)
            callback.onWaitLocationUpdate()
        }
    }
}
