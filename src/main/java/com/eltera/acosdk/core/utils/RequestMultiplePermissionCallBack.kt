/*
 * Holds the callbacks the permissions builder reads for a multi-permission request.
 */
package com.eltera.acosdk.core.utils

internal class RequestMultiplePermissionCallBack {
    var allGranted: () -> Unit = {}
    var denied: (permissions: List<String>) -> Unit = {}
    var explained: (permissions: List<String>) -> Unit = {}
}
