/*
 * Fetches the Firebase Cloud Messaging token for the FCM push channel, suspending until the
 * Firebase task completes and resuming with null when Play Services is unavailable, the task fails
 * or an exception is thrown.
 */
package com.eltera.acosdk.push.impl

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.api.PushPlatform
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class GooglePushTokenProvider : PushTokenProvider {
	override val channel: PushPlatform
		get() = PushPlatform.FCM

	/**
	 * Every path resumes the continuation once: inside the listener when the token is fetched
	 * asynchronously, directly otherwise; the catch covers errors thrown before the listener is
	 * attached.
	 */
	override suspend fun getToken(): String? = suspendCoroutine { continuation ->
		try {
			val isAvailable = GoogleApiAvailability.getInstance()
				.isGooglePlayServicesAvailable(AcoMobileSdk.application) == ConnectionResult.SUCCESS
			if (isAvailable) {
				Firebase.messaging.token.addOnCompleteListener { task ->
					if (!task.isSuccessful) {
						AcoMobileSdk.logE("获取谷歌deviceToken失败", AcoPush.TAG)
						continuation.resume(null)
						return@addOnCompleteListener
					}
					AcoMobileSdk.log("获取谷歌deviceToken:${task.result}", AcoPush.TAG)
					continuation.resume(task.result)
				}
			} else {
				AcoMobileSdk.logE("获取谷歌deviceToken失败", AcoPush.TAG)
				continuation.resume(null)
			}
		} catch (e: Throwable) {
			AcoMobileSdk.logE("获取谷歌deviceToken失败", AcoPush.TAG)
			continuation.resume(null)
		}
	}
}
