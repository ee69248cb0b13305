/*
 * Maps readable names onto Android's framework view-state attribute ids, exposed through state.
 * These ids are the ints that state lists and drawable state arrays are keyed by. A negative id
 * would mean the state must be absent, but every constant here holds the plain positive id.
 */
package cn.com.jallatec.lib_util.dsl.drawable

enum class State(val state: Int) {
    FOCUSED(android.R.attr.state_focused),
    WINDOW_FOCUSED(android.R.attr.state_window_focused),
    ENABLED(android.R.attr.state_enabled),
    CHECKABLE(android.R.attr.state_checkable),
    CHECKED(android.R.attr.state_checked),
    SELECTED(android.R.attr.state_selected),
    PRESSED(android.R.attr.state_pressed),
    ACTIVATED(android.R.attr.state_activated),
    ACTIVE(android.R.attr.state_active),
    Single(android.R.attr.state_single),
    FIRST(android.R.attr.state_first),
    MIDDLE(android.R.attr.state_middle),
    LAST(android.R.attr.state_last),
    ACCELERATED(android.R.attr.state_accelerated),
    HOVERED(android.R.attr.state_hovered),
    DRAG_CAN_ACCEPT(android.R.attr.state_drag_can_accept),
    DRAG_HOVERED(android.R.attr.state_drag_hovered)
}
