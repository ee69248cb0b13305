/*
 * Declares a class with no members.
 */
package cn.com.jallatec.lib_util.dsl.spannable

class SizeScope {
}
