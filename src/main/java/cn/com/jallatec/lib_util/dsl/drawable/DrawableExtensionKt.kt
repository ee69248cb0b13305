/*
 * Adds an src property to ImageView and three entry points. Each entry point creates a builder,
 * runs the caller's block on it and returns what build produces.
 */
@file:JvmName("DrawableExtensionKt")

package cn.com.jallatec.lib_util.dsl.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView

//复写drawable的src属性
var ImageView.src: Drawable
    get() = this.drawable
    set(value) {
        // Reading src returns the ImageView's current drawable; writing goes through
        // setImageDrawable.
        this.setImageDrawable(value)
    }

/**
 * create a shape
 */
inline fun shape(
    shape: Shape = Shape.RECTANGLE,
    shapeBuilder: ShapeBuilder.() -> Unit
): GradientDrawable {
    // Without a shape argument the builder starts as RECTANGLE.
    return ShapeBuilder(shape).apply(shapeBuilder).build()
}

/**
 * create a button style drawable selector
 */
inline fun selector(selectorBuilder: SelectorBuilder.() -> Unit): StateListDrawable {
    return SelectorBuilder().apply(selectorBuilder).build()
}

/**
 * create a button style color selector
 */
inline fun colorSelector(colorSelectorBuilder: ColorSelectorBuilder.() -> Unit): ColorStateList {
    return ColorSelectorBuilder().apply(colorSelectorBuilder).build()
}
