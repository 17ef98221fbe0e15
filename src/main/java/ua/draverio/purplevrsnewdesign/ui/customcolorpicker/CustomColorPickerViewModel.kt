/*
 * Keeps the picker's current hue, saturation (named lightness) and value (named brightness). Each
 * setter stores one part and posts the color rebuilt from all three to selectedColor, while
 * calculateColor is the plain HSV conversion that the dialog also calls on save.
 */
package ua.draverio.purplevrsnewdesign.ui.customcolorpicker

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel

class CustomColorPickerViewModel @Inject constructor() : BaseViewModel() {

    private var hue: Int = 0
    private var brightness: Float = 1.0f
    private var lightness: Float = 1.0f

    /**
     * Starts as the raw hue 0, which as a color int is fully transparent black, until a setter
     * posts.
     */
    private val _selectedColor = MutableLiveData<Int>().also {
        it.value = hue
    }
    val selectedColor: LiveData<Int> = _selectedColor

    fun brightnessChanged(brightness: Float) {
        this.brightness = brightness
        // postValue hands the value to the main thread later, so several posts made before
        // delivery reach observers only as the last one.
        _selectedColor.postValue(calculateColor(hue, lightness, brightness))
    }

    fun hueChanged(hue: Int) {
        this.hue = hue
        _selectedColor.postValue(calculateColor(hue, lightness, brightness))
    }

    fun lightnessChanged(lightness: Float) {
        this.lightness = lightness
        _selectedColor.postValue(calculateColor(hue, lightness, brightness))
    }

    fun calculateColor(hue: Int, lightness: Float, brightness: Float): Int =
        Color.HSVToColor(floatArrayOf(hue.toFloat(), lightness, brightness))

    companion object {
        const val TAG = "CustomColorPickerViewModel"
    }
}
