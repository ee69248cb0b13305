/*
 * Single-method factory that builds a container for a given Context.
 */
package com.eltera.acosdk.core.web.service

import android.content.Context

interface AcoCompatWebContainerFactory {
    fun create(context: Context): AcoCompatWebContainer
}
