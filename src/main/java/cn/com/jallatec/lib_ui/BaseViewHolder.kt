/*
 * Gives the library's view holder a local type to extend.
 */
package cn.com.jallatec.lib_ui

import android.view.View

open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view)
