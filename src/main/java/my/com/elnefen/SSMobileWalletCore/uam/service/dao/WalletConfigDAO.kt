/*
 * Holds wallet-level configuration received for a user: permission and certificate objects, lists
 * of content, banks, bill payments, cards and size limits, amount limits, web URLs and feature
 * flags. Each property is a plain settable value with no validation or conversion, so amounts and
 * durations stay strings exactly as given. EcomConfigDAO reads several of these fields (the
 * partner feature configs, the top-up URLs, the ecom and gateway lists, and two flags) to build
 * its own settings.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.GatewayTypeConfigDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.UserCertificateDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletSizeLimitDAO

class WalletConfigDAO {
  var userPermissionFeatureConfig:UserPermissionFeatureConfigDAO? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  var userCertificate:UserCertificateDAO? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * A mutable list whose reference is stored as given, so anyone holding it can change its
   * contents without going through this setter.
   */
  var accUpgradeContentList:MutableList<ParameterDAO>? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * Kept as a string, and no numeric parsing or range check happens here.
   */
  var topupCreditLimit:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * EcomConfigDAO copies this into its process URL, and the two top-up URLs below into its cancel
   * and response URLs.
   */
  var topupWebUrlProcess:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  var topUpWebUrlCancel: String? =
    null
      set(value) {
        try {
          field =
            value
        } catch (e: ParseException) {
        }
      }
  var topUpWebUrlResponse: String? =
    null
      set(value) {
        try {
          field =
            value
        } catch (e: ParseException) {
        }
      }
  /**
   * Not read by EcomConfigDAO; only the top-up URLs feed the ecom settings.
   */
  var billpayWebUrlResponse: String? =
    null
      set(value) {
        try {
          field =
            value
        } catch (e: ParseException) {
        }
      }
  var p2pNoteList:MutableList<ParameterDAO>? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  var hceTimeoutDuration:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  /**
   * Nullable but starts at 0, so a field that was never set reads 0, while null only appears if
   * null is assigned explicitly.
   */
  var supportedPinBlockformat:Int? =
    0
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  /**
   * Not nullable, so 0 is both the initial value and a value that can be assigned.
   */
  var billPaymentMethodId:Int =
    0
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  var billPaymentList:MutableList<BillPaymentDetailDAO>? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  /**
   * This class does not check that the minimum amount is below the maximum amount; both are stored
   * as strings.
   */
  var emoneyMaxAmt:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  var emoneyMinAmt:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  var topUpMinAmt:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  var withdrawalMinAmt: String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  var duitNowBankCode:String? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  var gatewayBankList:MutableList<BankDAO>? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * EcomConfigDAO takes this same list reference; when merging, an empty list here leads to the
   * default config's list being used.
   */
  var ecomMethodList:List<EcomMethodDAO>? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  var gatewayTypeConfigList:List<GatewayTypeConfigDAO>? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * EcomConfigDAO reads its spending passthrough flag from here, and treats a null config as
   * false.
   */
  var partnerTrxFeatureConfig:PartnerTrxFeatureConfigDAO? =
    null
      set(value) {
        try {
          field =
            value
        } catch (e: ParseException) {
        }
      }
  /**
   * EcomConfigDAO reads its bind card flag from here, and treats a null config as false.
   */
  var partnerWalletAccFeatureConfig:PartnerWalletAccFeatureConfigDAO? =
    null
      set(value) {
        try {
          field =
            value
        } catch (e: ParseException) {
        }
      }
  var walletSizeLimitList:List<WalletSizeLimitDAO>? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  var issueNewCardList:MutableList<WalletCardDAO>? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  var userPinCertificate:UserCertificateDAO? =
    null
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * Copied into EcomConfigDAO as is.
   */
  var isManualCardEntryAsDefault:Boolean =
    false
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }
  /**
   * Not nullable, and starts as the personal premium profile id from the core enum type.
   */
  var cardIssuanceProfileThreshold:String =
    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalPremium.id
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  /**
   * Copied into EcomConfigDAO together with the manual card entry flag.
   */
  var isSdkBrandingEnabled:Boolean =
    false
    set(value) {
      try {
        field =
          value
      } catch (e: ParseException) {
      }
    }

  open class ParseException:RuntimeException()
}
