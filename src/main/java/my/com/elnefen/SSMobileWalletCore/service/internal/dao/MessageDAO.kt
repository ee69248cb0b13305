/*
 * Fills the base message header for service calls from the device, the app settings and the
 * session store. initHeader sets platform, device model, language, time zone, timestamp, app id,
 * session identifiers, app version and OS version, in that order. The platform value depends on
 * whether an application context is available and on what the device mobile service check returns.
 * Failures while reading the session or the package are caught, so the fields after the failing
 * step in that block stay unset.
 */
package my.com.elnefen.SSMobileWalletCore.service.internal.dao

import android.content.pm.PackageInfo
import android.os.Build
import java.util.Calendar
import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreInitializer
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Service Engine Message DAO.
 */
class MessageDAO : BaseMessageDAO() {
  var walletId:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * Set by initHeader from the core settings, and null when no settings are available.
   */
  var appId:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * Written only at the end of initHeader, after the package lookup succeeds.
   */
  private var deviceOsVersion:String? =
    null

  /**
   * Can be called repeatedly: each call overwrites the header fields again, except the timestamp.
   */
  fun initHeader() {
    val context =
      WalletCoreInitializer.getContext()

    context?.run {
      // The mobile service check result is compared with a decoded constant, and each branch sends
      // a different decoded platform string.
      val platform =
        if (AndroidDeviceUtil.checkDeviceMobileService(
            this,
          ) == StringDecoder.copyValueOf("]cvo|sVs\u007fwseRgqrleb{", 21)
        ) {
          StringDecoder.copyValueOf("lpgpm`Uxhf", 36)
        } else {
          StringDecoder.copyValueOf("tlbUjbi|`yu", 7)
        }
      setPlatform(
        platform,
      )
    } ?: run {
      // Runs only when there is no context, and sets a third decoded platform value.
      val platformFallback: () -> Any?
      platformFallback = {
        try {
          setPlatform(
            StringDecoder.copyValueOf("7!-\u0018)'.9#$*", 68),
          )
        } catch (e: ParseException) {
          null
        }
      }
      platformFallback()
      Unit
    }

    setDevice(
      AndroidDeviceUtil.getDeviceModel(),
    )
    setLanguage(
      AndroidDeviceUtil.getDeviceLanguage(),
    )
    setTimeZone(
      AndroidDeviceUtil.getDeviceTimeZoneName(),
    )
    // A timestamp that is already set is kept, so calling this again does not change it; otherwise
    // the current epoch milliseconds are used.
    if (StringFormatUtil.isEmptyString(getTimestamp())) {
      setTimestamp(
        Calendar.getInstance().timeInMillis.toString(),
      )
    }
    appId =
      WalletCoreInitializer.getSettings()?.getAppId()
    // If reading the username throws SSError, the wallet id step is skipped too, and both header
    // fields keep their earlier values.
    try {
      setNotificationToken(
        SessionStore.getInstance().getUsername(),
      )

      setAppUniqueName(
        SessionStore.getInstance().getWalletId(),
      )
    } catch (ex: SSError) {
    }

    try {
      val packageName =
        WalletCoreInitializer.getContext()?.packageName

      // This is null when there is no context, package name or package manager, and setVersionNo
      // then receives null.
      val packageInfo:PackageInfo? =
        packageName?.let { name ->
          WalletCoreInitializer.getContext()?.run {
            if (packageManager != null) {
              packageManager.getPackageInfo(name, 0)
            } else {
              null
            }
          }
        }

      val versionCode =
        packageInfo?.versionCode
      // An integer version code becomes its decimal string, for example 42 becomes "42".
      setVersionNo(versionCode?.toInt()?.toString())

      // If getPackageInfo throws, the catch below skips this line, so the OS version stays unset.
      deviceOsVersion =
        Build.VERSION.RELEASE
    } catch (ss: Exception) {
    }
  }

  open class ParseException:RuntimeException()
}
