/*
 * Implements a color picker view that keeps a selected color as HSV parts: a hue from the color
 * seek bar, a second HSV component from the level seek bar, and a third one that only initColor
 * sets. The slider listeners, initColor and the preset buttons all go through hueChanged,
 * lightnessChanged or brightnessChanged. Each of those stores its part, rebuilds the color and
 * passes it to colorChanged, which tints the swatch and notifies the listener. D-pad left and
 * right keys move focus along a fixed row of five presets followed by the custom button.
 */
package ua.draverio.purplevrsnewdesign.ui.customcolorpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.graphics.drawable.DrawableCompat

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.CustomColorPickerBinding
import ua.draverio.purplevrsnewdesign.ui.views.ColorSeekBar
import ua.draverio.purplevrsnewdesign.ui.views.LevelSeekBar
import ua.draverio.purplevrsnewdesign.util.Utils

import us.dorvobex.core.util.Logger

/**
 * Lays itself out from the bound layout and wires all listeners in init, so callers only need
 * initColor and a listener.
 */
class CustomColorPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface OnColorChangeListener {
        fun onColorChangeListener(color: Int)
    }

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * FrameLayout.
     */
    private val binding: CustomColorPickerBinding =
        CustomColorPickerBinding.inflate(LayoutInflater.from(context),this,
            true)

    /**
     * Receives every recomputed color, and can also be set through setOnColorChangeListener.
     */
    var callback: OnColorChangeListener? = null
    /**
     * Cached HSV parts: hue in whole degrees, brightness as HSV value, and lightness as HSV
     * saturation (index 1, see calculateColor). The starting values 0, 1 and 1 give pure red, but
     * nothing is shown until the first change.
     */
    private var hue: Int = 0
    private var brightness: Float = 1.0f
    private var lightness: Float = 1.0f
    /**
     * Color last built from the cached fields by one of the three *Changed methods.
     */
    var _selectedColor: Int = 0

    init {
        binding.colorSeekBar.setOnHueChangeListener(object : ColorSeekBar.OnHueChangeListener {
            override fun onHueChangeListener(hue: Int) {
                Logger.i("SeekBar", "setOnHueChangeListener: $hue")
                // Both seeds start as -1 (white), then the second becomes the fully saturated hue,
                // so the level bar shows a gradient from white to that hue.
                var colors = IntArray(2) { -1 }
                colors[1] = Utils.getColor(hue.toFloat(), 1.0f, 1.0f)
                binding.lightnessSeekBar.setColorSeeds(colors)
                hueChanged(hue)
            }
        })
        binding.lightnessSeekBar.setOnLevelChangeListener(object : LevelSeekBar.OnLevelChangeListener {
            override fun onLevelChange(level: Float) {
                Logger.i("SeekBar", "lightnessSeekBar setOnLevelChangeListener: $level")
                lightnessChanged(level)
            }
        })

        // Only DPAD_LEFT and DPAD_RIGHT ACTION_DOWN events are consumed. Other keys, and the
        // key-up of those two, return false so the default handling such as center-key clicks
        // still runs.
        binding.presetColor1.setOnKeyListener { view, i, keyEvent ->
            if ((i != KeyEvent.KEYCODE_DPAD_RIGHT
                        && i != KeyEvent.KEYCODE_DPAD_LEFT)
                || keyEvent.action != KeyEvent.ACTION_DOWN
            ) return@setOnKeyListener false
            onPresetColorKeyClick(view, i)
            true
        }
        binding.presetColor2.setOnKeyListener { view, i, keyEvent ->
            if ((i != KeyEvent.KEYCODE_DPAD_RIGHT
                        && i != KeyEvent.KEYCODE_DPAD_LEFT)
                || keyEvent.action != KeyEvent.ACTION_DOWN
            ) return@setOnKeyListener false
            onPresetColorKeyClick(view, i)
            true
        }
        binding.presetColor3.setOnKeyListener { view, i, keyEvent ->
            if ((i != KeyEvent.KEYCODE_DPAD_RIGHT
                        && i != KeyEvent.KEYCODE_DPAD_LEFT)
                || keyEvent.action != KeyEvent.ACTION_DOWN
            ) return@setOnKeyListener false
            onPresetColorKeyClick(view, i)
            true
        }
        binding.presetColor4.setOnKeyListener { view, i, keyEvent ->
            if ((i != KeyEvent.KEYCODE_DPAD_RIGHT
                        && i != KeyEvent.KEYCODE_DPAD_LEFT)
                || keyEvent.action != KeyEvent.ACTION_DOWN
            ) return@setOnKeyListener false
            onPresetColorKeyClick(view, i)
            true
        }
        binding.presetColor5.setOnKeyListener { view, i, keyEvent ->
            if ((i != KeyEvent.KEYCODE_DPAD_RIGHT
                        && i != KeyEvent.KEYCODE_DPAD_LEFT)
                || keyEvent.action != KeyEvent.ACTION_DOWN
            ) return@setOnKeyListener false
            onPresetColorKeyClick(view, i)
            true
        }
        binding.customColor.setOnKeyListener { view, i, keyEvent ->
            if ((i != KeyEvent.KEYCODE_DPAD_RIGHT
                        && i != KeyEvent.KEYCODE_DPAD_LEFT)
                || keyEvent.action != KeyEvent.ACTION_DOWN
            ) return@setOnKeyListener false
            onPresetColorKeyClick(view, i)
            true
        }

        // Toggles the custom color group between VISIBLE and GONE.
        binding.customColor.setOnClickListener {
            val show: Boolean = binding.customColorGroup.visibility == VISIBLE
            binding.customColorGroup.visibility = if (show) GONE else VISIBLE
        }

        binding.presetColor1.setOnClickListener { onPresetupColorClick(it) }
        binding.presetColor2.setOnClickListener { onPresetupColorClick(it) }
        binding.presetColor3.setOnClickListener { onPresetupColorClick(it) }
        binding.presetColor4.setOnClickListener { onPresetupColorClick(it) }
        binding.presetColor5.setOnClickListener { onPresetupColorClick(it) }

    }

    /**
     * Splits the color with colorToHSV and moves both bars to match. For example, 0xFF8080FF gives
     * hue 240, saturation (255-128)/255 ≈ 0.498 and value 1.0.
     */
    fun initColor(initColor: Int) {
        Logger.i("SeekBar", "init() initColor: $initColor hexColor: ${Utils.getHexCode(initColor)}")
        if (initColor != -1) {
            val hsvColor = FloatArray(3)
            Color.colorToHSV(initColor, hsvColor)
            // Truncates toward zero, so a hue of 29.7 becomes 29.
            val hue = hsvColor[0].toInt()
            val lightnessLevel = hsvColor[1]
            val brightnessLevel = hsvColor[2]
            binding.colorSeekBar.hue = hue
            // Forces saturation and value to 1 to get the pure hue that ends the level bar's
            // gradient.
            hsvColor[1] = 1f
            hsvColor[2] = 1f
            val fullLightnessColor: Int = Color.HSVToColor(hsvColor)
            Logger.i(
                "SeekBar",
                "init() hue: $hue lightnessLevel: $lightnessLevel brightnessLevel: $brightnessLevel"
            )
            var colors = IntArray(2) { -1 }
            colors[1] = fullLightnessColor
            binding.lightnessSeekBar.setColorSeeds(colors)
            // The bars are set before the *Changed calls because colorChanged reads the bar
            // positions for the listener's color.
            binding.lightnessSeekBar.level = lightnessLevel
            // Each of the three calls recomputes the color and notifies the listener, so the
            // listener hears three times. Only the last call sees all three new parts in the
            // cached fields.
            hueChanged(hue)
            brightnessChanged(brightnessLevel)
            lightnessChanged(lightnessLevel)
        } else if (initColor == -1) {
            binding.colorSeekBar.hue = 0
            var colors = IntArray(2) { -1 }
            colors[1] = -1
            binding.lightnessSeekBar.setColorSeeds(colors)
            binding.lightnessSeekBar.level = 0f
            hueChanged(0)
            brightnessChanged(1f)
            lightnessChanged(0f)
        }
    }

    /**
     * The swatch tint uses the color passed in, built from the cached fields. The listener's color
     * is rebuilt from the current hue and level bar positions plus the cached brightness.
     */
    private fun colorChanged(color: Int) {
        var mDrawable = DrawableCompat.wrap(binding.selectedColor.background)
        DrawableCompat.setTint(mDrawable, color)
        callback?.onColorChangeListener(
            calculateColor(binding.colorSeekBar.hue, binding.lightnessSeekBar.level, brightness)
        )
    }

    /**
     * Only initColor calls this, because no bar controls the value component.
     */
    private fun brightnessChanged(brightness: Float) {
        this.brightness = brightness
        _selectedColor = calculateColor(hue, lightness, brightness)
        colorChanged(_selectedColor)
    }

    /**
     * Public, so an outside call changes the color without moving the hue bar. The listener still
     * reads the bar's position.
     */
    fun hueChanged(hue: Int) {
        this.hue = hue
        _selectedColor = calculateColor(hue, lightness, brightness)
        colorChanged(_selectedColor)
    }

    fun lightnessChanged(lightness: Float) {
        this.lightness = lightness
        _selectedColor = calculateColor(hue, lightness, brightness)
        colorChanged(_selectedColor)
    }

    /**
     * Passes lightness as saturation and brightness as value, so lightness 0 with brightness 1
     * gives white at any hue.
     */
    private fun calculateColor(hue: Int, lightness: Float, brightness: Float): Int {
        val hsv = floatArrayOf(hue.toFloat(), lightness, brightness)
        return Color.HSVToColor(hsv)
    }

    fun setOnColorChangeListener(callback: OnColorChangeListener) {
        this.callback = callback
    }

    /**
     * Applies the preset's resource color through initColor. Any other view id changes no color,
     * but the custom group is still hidden.
     */
    fun onPresetupColorClick(view: View) {
        when (view.id) {
            R.id.presetColor1 -> {
                initColor(context.resources.getColor(R.color.pop_lights_preset_color_1))
            }
            R.id.presetColor2 -> {
                initColor(context.resources.getColor(R.color.pop_lights_preset_color_2))
            }
            R.id.presetColor3 -> {
                initColor(context.resources.getColor(R.color.pop_lights_preset_color_3))
            }
            R.id.presetColor4 -> {
                initColor(context.resources.getColor(R.color.pop_lights_preset_color_4))
            }
            R.id.presetColor5 -> {
                initColor(context.resources.getColor(R.color.pop_lights_preset_color_5))
            }
            else -> {

            }
        }
        binding.customColorGroup.visibility = GONE
    }

    /**
     * Moves focus along presetColor1 … presetColor5 and then customColor. At each end the key asks
     * focus to stay on the same view, and the key listener still consumes the event.
     */
    private fun onPresetColorKeyClick(view: View, keyCode: Int) {
        val directionRight =
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        val directionLeft =
            keyCode == KeyEvent.KEYCODE_DPAD_LEFT
        when (view.id) {
            R.id.presetColor1 -> {
                if (directionRight) {
                    binding.presetColor2.requestFocus()
                } else if (directionLeft) {
                    binding.presetColor1.requestFocus()
                }
            }
            R.id.presetColor2 -> {
                if (directionRight) {
                    binding.presetColor3.requestFocus()
                } else if (directionLeft) {
                    binding.presetColor1.requestFocus()
                }
            }
            R.id.presetColor3 -> {
                if (directionRight) {
                    binding.presetColor4.requestFocus()
                } else if (directionLeft) {
                    binding.presetColor2.requestFocus()
                }
            }
            R.id.presetColor4 -> {
                if (directionRight) {
                    binding.presetColor5.requestFocus()
                } else if (directionLeft) {
                    binding.presetColor3.requestFocus()
                }
            }
            R.id.presetColor5 -> {
                if (directionRight) {
                    binding.customColor.requestFocus()
                } else if (directionLeft) {
                    binding.presetColor4.requestFocus()
                }
            }
            // Right on customColor keeps focus on itself, so focus never leaves the row to the
            // right.
            R.id.customColor -> {
                if (directionRight) {
                    binding.customColor.requestFocus()
                } else if (directionLeft) {
                    binding.presetColor5.requestFocus()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Key string reachable without an instance; declared var, so it can be reassigned.
     */
    companion object {
        var EXTRA_KEY_COLOR = "EXTRA_KEY_COLOR"
    }

}
