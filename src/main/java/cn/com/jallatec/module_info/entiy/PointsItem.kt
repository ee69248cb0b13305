/*
 * One points record; every field is nullable and defaults to null.
 */
package cn.com.jallatec.module_info.entiy

data class PointsItem(var behaviorName: String? = null,
                      var behaviourTime: Long? = null,
                      var id: String? = null,
                      var point: String? = null,
)
