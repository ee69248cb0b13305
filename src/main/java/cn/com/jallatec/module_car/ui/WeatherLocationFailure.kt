/*
 * Returns true for any exception, whatever its type or contents.
 */
package cn.com.jallatec.module_car.ui

internal fun handlerWeatherLocationFailed(exception: Exception): Boolean {
    return true
}
