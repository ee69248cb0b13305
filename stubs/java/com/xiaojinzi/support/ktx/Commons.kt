// Stand-in for the top-level members of xiaojinzi AndroidSupport's ktx package (not served by any
// registry): `app` (the Application given to CommonsKt.setApp) and `Context.inflater`.
@file:JvmName("SupportCommons")

package com.xiaojinzi.support.ktx

import android.app.Application
import android.content.Context
import android.view.LayoutInflater

val app: Application
    get() = CommonsKt.getApp()

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)
