/*
 * Holds a points behavior's name, state, icon, landing page and point, all as nullable strings.
 */
package cn.com.jallatec.module_info.entiy

data class PointBehavior(
    var behaviorName: String? = null,
    var completedState: String? = null,
    var iconUrl: String? = null,
    var landingPageUrl: String? = null,
    var point: String? = null
)
