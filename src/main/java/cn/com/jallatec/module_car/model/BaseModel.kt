/*
 * Base type requiring each model to provide a suspendable clear() operation.
 */
package cn.com.jallatec.module_car.model

abstract class BaseModel {
    abstract suspend fun clear()
}
