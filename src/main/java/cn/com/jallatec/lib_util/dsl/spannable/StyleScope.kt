/*
 * Offers textSize and color functions, each taking an Int, with empty bodies.
 */
package cn.com.jallatec.lib_util.dsl.spannable

class StyleScope {

    fun textSize(size: Int) {

    }

    fun color(color: Int) {

    }
}
