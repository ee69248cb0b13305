/*
 * Settings passed to AcoMobileSdk.init; userToken is mutable so that setUserToken can update it in
 * place.
 */
package com.eltera.acosdk.core

import java.util.Locale

data class AcoMobileSdkConfig(
    val appId: String,
    val appName: String,
    val appSecret: String,
    val equipmentType: String? = null,
    val mqPassword: String? = null,
    var userToken: String? = null,
    val clientId: String = "android",
    val local: Locale = Locale("en", "MY")
)
