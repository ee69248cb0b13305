/*
 * Holds the e-commerce payment settings: four feature flags, the payment method and gateway type
 * lists, and three web URLs. An instance can be built empty, filled from a WalletConfigDAO, or
 * merged from a default and an overriding instance. In the WalletConfigDAO path, the top-up URLs
 * become the ecom URLs, and the nested feature configs become flags. In the merge path, every
 * field comes from the overriding instance, except that an empty list there falls back to the
 * default's list.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO

  class EcomConfigDAO {
    /**
     * Filled from the wallet's partner transaction feature config, and false whenever that config
     * or its flag is null.
     */
    var isSpendingPassthroughEnabled: Boolean =
      false
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }
    var isBindCardEnabled: Boolean =
      false
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }
    var isManualCardEntryAsDefault: Boolean =
      false
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }
    var isSdkBrandingEnabled: Boolean =
      false
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }
    /**
     * Null means not configured. When merging, an empty list from the overriding config is
     * replaced by the default's list, but a null one is kept.
     */
    var ecomMethodList: List<EcomMethodDAO>? =
      null
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }
    var gatewayTypeConfigList: List<GatewayTypeConfigDAO>? =
      null
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }
    /**
     * Taken from the wallet config's top-up URLs, so all three ecom URLs point to the same pages
     * as top-up.
     */
    var ecomWebUrlResponse: String? =
      null
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }
    var ecomWebUrlProcess: String? =
      null
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }
    var ecomWebUrlCancel: String? =
      null
      set(value) {
        try {
          field =
            value
        } catch (e: ArrayOutOfBoundsException) {
        }
      }

  constructor()

  /**
   * A null wallet config leaves every flag false and every list and URL null.
   */
  constructor(
    walletConfigDAO: WalletConfigDAO?,
  ) {
    walletConfigDAO?.run {
      isSpendingPassthroughEnabled =
        partnerTrxFeatureConfig?.isSpendingPassthroughEnabled == true
      isBindCardEnabled = partnerWalletAccFeatureConfig?.isBindCardEnabled == true
      ecomWebUrlResponse =
        topUpWebUrlResponse
      ecomWebUrlCancel =
        topUpWebUrlCancel
      ecomWebUrlProcess =
        topupWebUrlProcess
      // The this@EcomConfigDAO qualifier is needed because inside run the receiver WalletConfigDAO
      // has properties with the same names, so an unqualified name on the left would assign the
      // wallet config to itself.
      this@EcomConfigDAO.isManualCardEntryAsDefault = this.isManualCardEntryAsDefault
      this@EcomConfigDAO.isSdkBrandingEnabled = this.isSdkBrandingEnabled
      this@EcomConfigDAO.ecomMethodList = this.ecomMethodList
      this@EcomConfigDAO.gatewayTypeConfigList = this.gatewayTypeConfigList
    }
  }

  /**
   * Example: if the overriding list is empty and the default is [A, B], the result is [A, B]; if
   * the overriding list is null, the result stays null and the default is not used.
   */
  constructor(
    defaultConfig: EcomConfigDAO,
    overwriteConfig: EcomConfigDAO,
  ) {
    isSpendingPassthroughEnabled = overwriteConfig.isSpendingPassthroughEnabled
    isBindCardEnabled = overwriteConfig.isBindCardEnabled
    isManualCardEntryAsDefault = overwriteConfig.isManualCardEntryAsDefault
    isSdkBrandingEnabled = overwriteConfig.isSdkBrandingEnabled
    ecomMethodList = overwriteConfig.ecomMethodList
    gatewayTypeConfigList = overwriteConfig.gatewayTypeConfigList
    ecomWebUrlResponse = overwriteConfig.ecomWebUrlResponse
    ecomWebUrlProcess = overwriteConfig.ecomWebUrlProcess
    ecomWebUrlCancel = overwriteConfig.ecomWebUrlCancel

    // if override config defined empty list then use default config instead.
    if (overwriteConfig.ecomMethodList != null && overwriteConfig.ecomMethodList?.isEmpty() == true) {
      ecomMethodList = defaultConfig.ecomMethodList
    }

    // Same fallback as the method list: only a non-null empty gateway list is replaced by the
    // default's.
    if (overwriteConfig.gatewayTypeConfigList != null && overwriteConfig.gatewayTypeConfigList?.isEmpty() == true) {
      gatewayTypeConfigList = defaultConfig.gatewayTypeConfigList
    }
  }

  open class ArrayOutOfBoundsException:RuntimeException()
}
