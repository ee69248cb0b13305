/*
 * Carries a received push message's content and title, both nullable.
 */
package cn.com.jallatec.core.push

data class PushEvent(val content: String?, val title: String?)
