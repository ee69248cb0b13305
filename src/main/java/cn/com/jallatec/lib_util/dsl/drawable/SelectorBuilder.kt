/*
 * Collects drawables keyed by State values plus an optional fallback and turns them into a
 * StateListDrawable; every setter returns the builder for chaining.
 */
package cn.com.jallatec.lib_util.dsl.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.collection.ArrayMap

class SelectorBuilder {
    private var mDefaultDrawable: Drawable? = null
    private val mStates = ArrayMap<State, Drawable>()

    fun defaultState(drawable: Drawable): SelectorBuilder {
        mDefaultDrawable = drawable
        return this
    }

     fun defaultState(drawable:  () -> Drawable): SelectorBuilder {
        mDefaultDrawable = drawable()
        return this
    }


     fun addState(vararg state: State, drawable: Drawable): SelectorBuilder {
        state.forEach {
            // This overload gives every listed state the same Drawable instance.
            mStates[it] = drawable
        }
        return this
    }

     fun addState(vararg state: State, drawable:  () -> Drawable): SelectorBuilder {
        state.forEach {
            // The lambda runs once per listed state, so each state gets its own result; a repeated
            // state keeps the last one.
            mStates[it] = drawable()
        }
        return this
    }

     fun build(): StateListDrawable {
        val drawable = StateListDrawable()
        // StateListDrawable uses the first entry that matches, and ArrayMap iterates in hash order
        // rather than call order.
        mStates.forEach { (key, value) ->
            drawable.addState(intArrayOf(key.state),value)
        }
        // An empty state set matches any state, so the fallback goes last to apply only when no
        // specific entry matches.
        mDefaultDrawable?.let {
            drawable.addState(intArrayOf(),it)
        }

        return drawable
    }
}
