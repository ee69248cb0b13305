/*
 * Obtains a Huawei push token for the HCM channel by reading the app id from the AppGallery
 * Connect options and requesting a token with scope "HCM".
 */
package com.eltera.acosdk.push.impl

import com.huawei.agconnect.AGConnectInstance
import com.huawei.hms.aaid.HmsInstanceId
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.api.PushPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HuaweiPushTokenProvider : PushTokenProvider {
	override val channel: PushPlatform
		get() = PushPlatform.HCM

	/**
	 * The token call returns its value directly inside this block, so it runs on the caller's
	 * thread; any Throwable, including one from reading the app id, resumes with null.
	 */
	override suspend fun getToken(): String? = suspendCancellableCoroutine { continuation ->

		try {
			val appId = AGConnectInstance.getInstance().options.getString("client/app_id")
			val hmsToken = HmsInstanceId.getInstance(AcoMobileSdk.application).getToken(appId, "HCM")
			continuation.resume(hmsToken)
			AcoMobileSdk.log("获取华为deviceToken:$hmsToken", AcoPush.TAG)
		} catch (e: Throwable) {
			AcoMobileSdk.log("获取华为deviceToken失败", AcoPush.TAG)
			continuation.resume(null)
		}

	}

}
