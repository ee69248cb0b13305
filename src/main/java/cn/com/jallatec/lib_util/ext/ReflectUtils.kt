/*
 * Returns the name of the receiver class's first type parameter if one of its upper bounds equals
 * the given type, otherwise null.
 */
package cn.com.jallatec.lib_util.ext

import kotlin.reflect.KClass
import kotlin.reflect.KType

fun KClass<*>.parseTypeClassWhereBound(clazz: KType): String? =
    this.typeParameters.firstOrNull()?.upperBounds?.filter {
        print(it.toString())
        it == clazz
    }?.firstOrNull()?.let { typeParameters.firstOrNull()?.name }
