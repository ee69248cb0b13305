/*
 * Android permission helpers on ComponentActivity that register an activity-result launcher and
 * launch it at once, sorting the outcome into three callbacks. Single requests report granted, and
 * a refusal goes to denied when a rationale can still be shown and to explained otherwise. Multi
 * requests group refused permissions the same way, or call allGranted when none were refused. The
 * permission and permissions variants take the same callbacks through a builder block instead of
 * parameters. AndroidX only allows registering before the activity is started, so these must be
 * called early, such as in onCreate.
 */
package com.eltera.acosdk.core.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

internal fun ComponentActivity.requestPermission(
    permission: String,
    granted: (permission: String) -> Unit = {},
    denied: (permission: String) -> Unit = {},
    explained: (permission: String) -> Unit = {}
) {
    registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        when {
            it -> {
                granted(permission)
            }
            // Reached only on refusal; the rationale check decides between denied and explained.
            shouldShowRequestPermissionRationale(permission) -> {
                denied(permission)
            }
            else -> {
                explained(permission)
            }
        }
    }.launch(permission)
}

internal fun ComponentActivity.requestMultiplePermissions(
    permissions: Array<String>,
    allGranted: () -> Unit = {},
    denied: (permissions: List<String>) -> Unit = {},
    explained: (permissions: List<String>) -> Unit = {}
) {
    // Example: CAMERA granted, LOCATION refused with a rationale and MIC refused without one give
    // denied([LOCATION]) and explained([MIC]), and allGranted is not called.
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        result
            .filter { !it.value }
            .map { it.key }
            // Refused permissions that can still show a rationale go to "DENIED", the rest to "EXPLAINED"
            .groupBy {
                when {
                    shouldShowRequestPermissionRationale(it) -> "DENIED"
                    else -> "EXPLAINED"
                }
            }
            .apply {
                // An empty grouping means nothing was refused, and each group's callback runs only
                // if that group has entries.
                if (isNotEmpty()) {
                    get("DENIED")?.let {
                        denied(it)
                    }
                    get("EXPLAINED")?.let {
                        explained(it)
                    }
                } else {
                    allGranted()
                }
            }
    }.launch(permissions)
}

internal fun ComponentActivity.permission(
    permission: String,
    requestPermissionCallBack: RequestPermissionCallBack.() -> Unit
) {
    RequestPermissionCallBack()
        .apply(requestPermissionCallBack)
        .also {
            // The builder's lambdas are read once here, so the activity result uses the values set
            // in the block.
            val granted = it.granted
            val denied = it.denied
            val explained = it.explained
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                when {
                    isGranted -> {
                        granted(permission)
                    }
                    shouldShowRequestPermissionRationale(permission) -> {
                        denied(permission)
                    }
                    else -> {
                        explained(permission)
                    }
                }
            }.launch(permission)
        }
}

internal fun ComponentActivity.permissions(
    permissions: Array<String>,
    requestMultiplePermissionCallBack: RequestMultiplePermissionCallBack.() -> Unit
) {
    RequestMultiplePermissionCallBack()
        .apply(requestMultiplePermissionCallBack)
        .also {
            val allGranted = it.allGranted
            val denied = it.denied
            val explained = it.explained
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                result
                    .filter { item -> !item.value }
                    .map { item -> item.key }
                    .groupBy { permission ->
                        when {
                            shouldShowRequestPermissionRationale(permission) -> "DENIED"
                            else -> "EXPLAINED"
                        }
                    }.apply {
                        // Same outcome routing as requestMultiplePermissions, with the callbacks
                        // taken from the builder.
                        if (isNotEmpty()) {

                            get("DENIED")?.let(denied)
                            get("EXPLAINED")?.let(explained)

                        } else allGranted()

                    }
            }.launch(permissions)
        }
}
