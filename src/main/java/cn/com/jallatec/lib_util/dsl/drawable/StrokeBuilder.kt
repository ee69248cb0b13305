/*
 * Holds the stroke width and color plus dash settings. dashWidth and dashGap read and write the
 * private DashScope, so the dash block and the properties change the same values.
 */
package cn.com.jallatec.lib_util.dsl.drawable

class StrokeBuilder {
    var width = 0
    var color = 0

    private val dash = DashScope()

    var dashWidth: Float
        get() = dash.width
        set(value) {
            dash.width = value
        }

    var dashGap: Float
        get() = dash.gap
        set(value) {
            dash.gap = value
        }

    class DashScope {
        var gap = 0f
        var width = 0f
    }

    fun dash(scope: DashScope.() -> Unit) {
        scope.invoke(dash)
    }
}
