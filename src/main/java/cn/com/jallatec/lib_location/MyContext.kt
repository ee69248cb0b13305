/*
 * Holds one app-wide Context. init must run before context(), or reading the lateinit field
 * throws.
 */
package cn.com.jallatec.lib_location

import android.content.Context

object MyContext{
    private lateinit var appContext : Context
    fun init(context: Context){
        appContext = context
    }
    fun context():Context{
        return appContext
    }
}
