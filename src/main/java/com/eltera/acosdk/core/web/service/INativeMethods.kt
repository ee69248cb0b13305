package com.eltera.acosdk.core.web.service

import androidx.annotation.Keep

/**
 * Marking all methods that call web related, the [ProGuard] shouldn't obfuscate this interface
 * it should be keep to detect the methods [ApiMethod]
 */
@Keep
interface INativeMethods
