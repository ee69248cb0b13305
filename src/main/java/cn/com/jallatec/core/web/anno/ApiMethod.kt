package cn.com.jallatec.core.web.anno

/**
 * The app's web container and the SDK's share one annotation: @ApiMethod marks a native method a
 * page may call; apiName overrides the function name.
 */
typealias ApiMethod = com.eltera.acosdk.core.web.anno.ApiMethod
