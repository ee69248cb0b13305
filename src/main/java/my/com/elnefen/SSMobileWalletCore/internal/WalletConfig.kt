/*
 * Forwards wallet setup and configuration lookup to WalletCoreInitializer through a single shared
 * object.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import my.com.elnefen.configuration.Configuration
import my.com.elnefen.configuration.ConfigurationTarget

object WalletConfig {

    fun initialize(context: Context?, target: ConfigurationTarget?) {
        // A null context or target throws NullPointerException here, before init runs.
        WalletCoreInitializer.init(context!!, target!!)
    }

    fun getConfiguration(): Configuration? = WalletCoreInitializer.getConfiguration()
}
