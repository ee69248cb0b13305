// Stand-in for com.xiaojinzi.support.annotation.ColdObservable of xiaojinzi AndroidSupport (not served
// by any registry): marks a stream whose work starts anew for each subscriber.
package com.xiaojinzi.support.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class ColdObservable
