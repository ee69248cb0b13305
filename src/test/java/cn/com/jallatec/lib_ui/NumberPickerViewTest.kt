/*
 * Covers the day wheel of the date picker: refilling it with a shorter month keeps the pick in
 * range, and the value-change listener fires only when the caller asks for it.
 */
package cn.com.jallatec.lib_ui

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The date wheels: the day wheel is refilled when the month changes, and the picked day must
 * stay valid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberPickerViewTest {

    /**
     * Gives the labels "1" to "n", so index i shows day i + 1.
     */
    private fun days(n: Int) = Array(n) { (it + 1).toString() }

    @Test
    fun refillingWithFewerDaysMovesAPickPastTheEndToTheLastDay() {
        val picker = NumberPickerView(RuntimeEnvironment.getApplication())
        // Index 30 of 31 days is the last day, "31".
        picker.setDisplayedValuesAndPickedIndex(days(31), 30, false)
        assertEquals("31", picker.getContentByCurrValue())

        picker.refreshByNewDisplayedValues(days(28))

        // With 28 days the indices run from 0 to 27, so the old index 30 is moved to 27, day "28".
        assertEquals(27, picker.value)
        assertEquals("28", picker.getContentByCurrValue())
    }

    @Test
    fun listenerHearsTheChangeOnlyWhenAskedTo() {
        val picker = NumberPickerView(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<Pair<Int, Int>>()
        picker.setOnValueChangedListener { _, old, new -> heard.add(old to new) }

        picker.setDisplayedValuesAndPickedIndex(days(12), 3, false)
        picker.setDisplayedValuesAndPickedIndex(days(12), 5, true)

        // Only the second call passed true, so the listener heard one change, from 3 to 5. The
        // first call, with false, stayed silent.
        assertEquals(listOf(3 to 5), heard)
    }
}
