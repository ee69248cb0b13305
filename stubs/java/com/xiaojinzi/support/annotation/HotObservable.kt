// Stand-in for com.xiaojinzi.support.annotation.HotObservable of xiaojinzi AndroidSupport (not served
// by any registry): marks a shared stream; PUBLISH means a subscriber sees only later events.
package com.xiaojinzi.support.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class HotObservable(val value: Pattern) {

    enum class Pattern {
        PUBLISH,
    }

}
