/*
 * A ForegroundColorSpan subtype used to color matched search text.
 */
package cn.com.jallatec.module_car.ui

import android.text.style.ForegroundColorSpan

class HighlightSpan(color: Int) : ForegroundColorSpan(color)
