/*
 * Upper-case platform names that the share and sign-in code compares against; toShare_Media
 * returns its input unchanged.
 */
package cn.com.jallatec.lib_share_link.core

object ShareMedia {
    const val WECHAT = "WECHAT"
    const val MOMENT = "MOMENTS"
    const val WHATS_APP = "WHATS_APP"
    const val FACE_BOOK = "FACEBOOK"
    const val TWITTER = "TWITTER"
    const val GOOGLE = "GOOGLE"
    fun toShare_Media(source: String): String {
        return source
    }
}
