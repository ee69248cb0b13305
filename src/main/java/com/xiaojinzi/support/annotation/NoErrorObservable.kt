package com.xiaojinzi.support.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 标识一个 Flow 或者 Observable 的对象，最终修改出来后，没有 onError 事件发送出来
 * 注意：即使没有 onError 事件发送出来，但是消费处理异常的时候，也是要去处理的，最终会往主线程发送的
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class NoErrorObservable
