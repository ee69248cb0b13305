/*
 * Runtime-retained marker for functions and property accessors, optionally naming an API, readable
 * through reflection.
 */
package com.eltera.acosdk.core.web.anno

// Annotation for tagging specific methods.
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiMethod(val apiName: String = "")
