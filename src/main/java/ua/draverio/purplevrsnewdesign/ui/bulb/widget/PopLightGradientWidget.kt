/*
 * Builds the round light indicator's background from a color string. The normal state is a themed
 * "off" gradient, and the selected state runs from the given color to white. The view's selected
 * flag chooses between the two.
 */
package ua.draverio.purplevrsnewdesign.ui.bulb.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import top.defaults.drawabletoolbox.DrawableBuilder
import top.defaults.drawabletoolbox.StateListDrawableBuilder

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.PopLightGradientWidgetBinding

class PopLightGradientWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: PopLightGradientWidgetBinding =
        PopLightGradientWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun applyColor(lightColor: String) {
        val selectedStartColor =
            lightColor.takeIf(String::isNotEmpty)?.let {
                // A bare hex value gets a leading hash, so "FF8800" becomes "#FF8800".
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, and
                // an empty string falls back to gray.
                if (!it.contains("#")) Color.parseColor("#$it") else Color.parseColor(it)
            } ?: Color.GRAY

        // One TypedValue serves all three lookups, so each color is copied out of tv.data before
        // the next resolveAttribute call overwrites it.
        val tv = TypedValue()
        val currentTheme = context.theme
        currentTheme.resolveAttribute(
            R.attr.pop_light_gradient_off_stroke,
            tv,
            true
        )
        val strokeColor: Int = tv.data
        currentTheme.resolveAttribute(
            R.attr.pop_light_gradient_off_start,
            tv,
            true
        )
        val offColorStart: Int = tv.data
        currentTheme.resolveAttribute(
            R.attr.pop_light_gradient_off_end,
            tv,
            true
        )
        val offColorEnd: Int = tv.data

        // These are the settings both states share: an oval with the themed stroke and a linear
        // gradient at angle 270, which GradientDrawable draws top to bottom.
        val builder =
            DrawableBuilder()
                .oval()
                .strokeColor(strokeColor)
                .strokeWidth(resources.getDimensionPixelSize(R.dimen.pop_light_gradient_stroke_w))
                .gradient()
                .gradientType(GradientDrawable.LINEAR_GRADIENT)
                .angle(270)

        val normalDrawable = builder.startColor(offColorStart).endColor(offColorEnd).build()

        // The same builder is reused, so these colors replace the off colors on it before this
        // second build.
        val selectedDrawable = builder.startColor(selectedStartColor).endColor(Color.WHITE).build()

        binding.gradient.background = StateListDrawableBuilder()
            .normal(normalDrawable)
            .selected(selectedDrawable)
            .build()
    }
}
