/*
 * Collects colors keyed by State values plus an optional fallback color and turns them into a
 * ColorStateList. Every setter returns the builder so calls can be chained. build turns each entry
 * into a one-state spec and adds the fallback last with an empty spec.
 */
package cn.com.jallatec.lib_util.dsl.drawable

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.collection.ArrayMap

class ColorSelectorBuilder {
    private var mDefaultColor: Int? = null
    private val mStates = ArrayMap<State, Int>()

    fun addState(vararg state: State, @ColorInt color: Int): ColorSelectorBuilder {
        state.forEach {
            // A state added twice keeps the last color.
            mStates[it] = color
        }
        return this
    }

    fun defaultState(@ColorInt color: Int): ColorSelectorBuilder {
        mDefaultColor = color
        return this
    }

    fun defaultState(color: () -> Int): ColorSelectorBuilder {
        // The lambda runs once, right away; later changes to what it reads do not affect the
        // builder.
        mDefaultColor = color()
        return this
    }

    fun build(): ColorStateList {
        val states = ArrayList<IntArray>()
        val colors = ArrayList<Int>()

        // ArrayMap iterates in its internal hash order, not call order. ColorStateList picks the
        // first spec that matches, so this order decides between states that are active at once.
        mStates.forEach { (key, value) ->
            states.add(intArrayOf(key.state))
            colors.add(value)
        }

        // An empty spec matches every state, so it goes after all specific specs to act only as
        // the fallback.
        mDefaultColor?.let {
            states.add(intArrayOf())
            colors.add(it)
        }

        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
}
