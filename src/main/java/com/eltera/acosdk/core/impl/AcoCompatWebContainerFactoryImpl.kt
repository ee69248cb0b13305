/*
 * Factory that gives each create call a new AcoCompatWebView built on the given Context.
 */
package com.eltera.acosdk.core.impl

import android.content.Context
import com.eltera.acosdk.core.web.service.AcoCompatWebContainer
import com.eltera.acosdk.core.web.service.AcoCompatWebContainerFactory

class AcoCompatWebContainerFactoryImpl : AcoCompatWebContainerFactory {
    override fun create(context: Context): AcoCompatWebContainer {
        return AcoCompatWebView(context)
    }
}
