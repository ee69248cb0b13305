/*
 * Each test drives one helper directly and collects its callbacks into local lists to check what
 * arrived. The tests that change shared singleton flags, ParameterLoader's permission flag and
 * ErrorMessageFormatter's location-handling flag, reset them in finally. That way a failed
 * assertion cannot leave later tests with a refused permission or a location look-up marked as
 * still in progress. Robolectric supplies the Application context that profile validation is
 * given.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkConstant
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the SDK calls and the eKYC upgrade rest on: the location-permission stop, a failed
 * location look-up reaching the job that waits for it, the profile types that rule out an
 * upgrade, the SDK's settings read without a configuration, and a profile validation that a
 * passport expiry date out of pattern does not stop.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCoreServiceTest {

    @Test
    fun aRefusedLocationPermissionStopsEachCallUntilGrantedAgain() {
        // Every error the callback receives is kept, so the test can check how many reports a
        // refused permission makes and with which code.
        val errors = mutableListOf<SSError>()
        var passed = 0
        // One callback object serves both checks and both permission states, so all their reports
        // land in the same two counters.
        val call = object : ApiCallback {
            override fun onSuccess() {
                passed++
            }
            override fun onError(e: SSError) {
                errors += e
            }
        }
        // The permission flag is shared by every test; finally sets it back to granted even when
        // an assertion fails.
        try {
            ParameterLoader.setPermissionGranted(false)
            // With the permission refused, both checks return true, meaning the call is stopped,
            // and each reports the error itself.
            assertTrue(ParameterLoader.runPermissionCheck(call))
            assertTrue(ErrorMessageFormatter.isRestricted(call))
            // The expected list is the disabled-location code twice, one per check; no success is
            // reported for a stopped call.
            assertEquals(
                listOf(SSMobileWalletSdkConstant.SSMOBILEWALLETSDK_ERROR_CODE_LOCATION_PERMISSION_DISABLED).let { it + it },
                errors.map { it.code },
            )

            ParameterLoader.setPermissionGranted(true)
            // Once granted, the check returns false and reports nothing: the error count stays at
            // two and onSuccess is still never called.
            assertFalse(ParameterLoader.runPermissionCheck(call))
            assertEquals(2, errors.size)
            assertEquals(0, passed)
        } finally {
            ParameterLoader.setPermissionGranted(true)
        }
    }

    @Test
    fun anUpgradeIsRuledOutByTheRequestedTypeAndThoseAboveIt() {
        // For the advance type the blocked list is that type then premium, in that order; premium
        // does not block the verified type, and business blocks nothing.
        assertEquals(
            listOf(ProfileType.ProfileTypePersonalAdvance, ProfileType.ProfileTypePersonalPremium),
            ProfileType.getUpgradeBlockedTypes(ProfileType.ProfileTypePersonalAdvance),
        )
        assertFalse(ProfileType.ProfileTypePersonalVerified in ProfileType.getUpgradeBlockedTypes(ProfileType.ProfileTypePersonalPremium))
        assertTrue(ProfileType.getUpgradeBlockedTypes(ProfileType.ProfileTypeBusiness).isEmpty())
    }

    @Test
    fun aLocationErrorReachesTheWaitingJobWithNoLoggerSetUp() {
        val errors = mutableListOf<SSError>()
        val job = object : LocationJobCallback {
            override fun onSuccess() {}
            override fun onError(error: SSError) {
                errors += error
            }
        }
        // The job must receive an error equal to this one, so the listener passes it on rather
        // than building its own.
        val failure = SSError("test", SSErrorType.SSErrorTypeApplication, "001", null, "No location", null, null)
        try {
            LocationJobListener(job).locationServiceHandlerDidReceiveError(failure, false)
            assertEquals(listOf(failure), errors)
        } finally {
            // Cleared in case the listener call left ErrorMessageFormatter marked as handling a
            // location look-up.
            ErrorMessageFormatter.setHandlingLocation(false)
        }
    }

    @Test
    fun withoutAConfigurationEachSettingReadsAsNotSet() {
        // A reader over a null configuration answers false for the flag and null for the string
        // setting instead of failing.
        val reader = ConfigReader(null)
        assertFalse(reader.isFirstFlagEnabled())
        assertNull(reader.readStringSetting())
    }

    @Test
    fun aPassportExpiryDateOutOfPatternDoesNotStopProfileValidation() {
        // Only the passport expiry date is set, and to free text that matches no date pattern.
        val request = SSUpdateProfileModelVO().apply {
            userProfile = SSUserProfileVO().apply { passportExpiryDate = "next year" }
        }
        // resolveText hands back the default text, so validation needs no text source; results and
        // errors are ignored.
        val listener = object : BaseServiceHandler.ResultListener {
            override fun resolveText(serviceType: ServiceType?, textCode: String?, defaultText: String?): String? = defaultText
            override fun onResult(serviceType: ServiceType?, responseObj: Any?) {}
            override fun onError(serviceType: ServiceType?, error: SSError?) {}
        }
        // The test passes as long as validateProfile returns without throwing; it does not check
        // which callback it reached.
        WalletProfileService().validateProfile(RuntimeEnvironment.getApplication(), request, listener)
    }
}
