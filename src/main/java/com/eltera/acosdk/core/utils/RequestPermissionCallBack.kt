/*
 * Holds the callbacks the permission builder reads for a single-permission request.
 */
package com.eltera.acosdk.core.utils

internal class RequestPermissionCallBack {
    var granted: (permission: String) -> Unit = {}
    var denied: (permission: String) -> Unit = {}
    var explained: (permission: String) -> Unit = {}
}
