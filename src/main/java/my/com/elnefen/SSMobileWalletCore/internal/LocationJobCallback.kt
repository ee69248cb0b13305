package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError

/**
 * What a job waiting for the device location is told (LocationJobListener): the location is there
 * (onSuccess), it failed (onError), or an update is still awaited (onWaitLocationUpdate, which no job
 * acts on). The location-gated jobs hand it to WalletSdkController.validateAndRun, which takes an
 * [ApiCallback]: the first two are ApiCallback's.
 */
interface LocationJobCallback : ApiCallback {
    override fun onSuccess()

    override fun onError(error: SSError)

    fun onWaitLocationUpdate() {}
}
