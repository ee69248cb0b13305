package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkConstant
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The core's registration call through the stand-in wallet server, and the rules the SDK calls and
 * the eKYC upgrade rest on: the location-permission stop and the profile types that rule out an
 * upgrade.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCoreServiceTest {

    @Test
    fun aRegistrationTheServerCannotTakeIsShownThenReachesTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WalletSdkHolder.getInstance().context = activity
        val errors = mutableListOf<SSError?>()
        val listener = object : SSWalletSdkRegistrationListener {
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {}
            override fun onError(error: SSError?) {
                errors += error
            }
            override fun shouldPerformOTPValidation(otpModel: SSOtpModelVO?) {}
            override fun onCancelledProfileValidation(cancelled: Boolean) {}
            override fun onEkycFailure(updateProfileModel: SSUpdateProfileModelVO?, activity: Activity?) {}
        }
        val register = SSRegisterModelVO().apply {
            loginId = "60123456789"
            loginType = LoginType.LoginTypeMobileNo
            userProfile = SSUserProfileVO().apply { mobileNo = "123456789"; mobileNoCountryCode = "60" }
        }

        WalletCoreService.getInstance().registerUser(activity, register, listener)
        shadowOf(Looper.getMainLooper()).idle()

        // The failure is shown first; the listener hears of it once the dialog is dismissed.
        assertTrue(errors.isEmpty())
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(WalletServiceGateway.CODE_NO_SERVER), errors.map { it?.code })
    }

    @Test
    fun aRefusedLocationPermissionStopsEachCallUntilGrantedAgain() {
        val errors = mutableListOf<SSError>()
        var passed = 0
        val call = object : ApiCallback {
            override fun onSuccess() {
                passed++
            }
            override fun onError(e: SSError) {
                errors += e
            }
        }
        try {
            ParameterLoader.setPermissionGranted(false)
            assertTrue(ParameterLoader.runPermissionCheck(call))
            assertTrue(ErrorMessageFormatter.isRestricted(call))
            assertEquals(
                listOf(SSMobileWalletSdkConstant.SSMOBILEWALLETSDK_ERROR_CODE_LOCATION_PERMISSION_DISABLED).let { it + it },
                errors.map { it.code },
            )

            ParameterLoader.setPermissionGranted(true)
            assertFalse(ParameterLoader.runPermissionCheck(call))
            assertEquals(2, errors.size)
            assertEquals(0, passed)
        } finally {
            ParameterLoader.setPermissionGranted(true)
        }
    }

    @Test
    fun anUpgradeIsRuledOutByTheRequestedTypeAndThoseAboveIt() {
        assertEquals(
            listOf(ProfileType.ProfileTypePersonalAdvance, ProfileType.ProfileTypePersonalPremium),
            ProfileType.getUpgradeBlockedTypes(ProfileType.ProfileTypePersonalAdvance),
        )
        assertFalse(ProfileType.ProfileTypePersonalVerified in ProfileType.getUpgradeBlockedTypes(ProfileType.ProfileTypePersonalPremium))
        assertTrue(ProfileType.getUpgradeBlockedTypes(ProfileType.ProfileTypeBusiness).isEmpty())
    }
}
