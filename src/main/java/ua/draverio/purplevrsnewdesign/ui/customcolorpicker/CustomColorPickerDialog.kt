/*
 * Shows a dialog where a color is built from three bars: a hue bar and two level bars that feed
 * the saturation and value of an HSV color, which the code calls lightness and brightness. An
 * optional starting color from the arguments is split into HSV to place the bars. Every bar move
 * is forwarded to CustomColorPickerViewModel, whose selectedColor LiveData tints the preview
 * swatch. Save dismisses the dialog and hands the color recomputed from the bar positions to the
 * listener set through setOnColorChangeListener.
 */
package ua.draverio.purplevrsnewdesign.ui.customcolorpicker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.CustomColorPickerDialogBinding
import ua.draverio.purplevrsnewdesign.ui.views.ColorSeekBar
import ua.draverio.purplevrsnewdesign.ui.views.LevelSeekBar
import ua.draverio.purplevrsnewdesign.util.Utils
import us.dorvobex.core.util.Logger

/**
 * This is a DialogFragment class for custom color picker
 */
class CustomColorPickerDialog : DialogFragment() {

    private var _binding: CustomColorPickerDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var callback: OnColorChangeListener? = null

    /**
     * Receives the final color int once, when Save is pressed; Cancel never calls it.
     */
    interface OnColorChangeListener {
        fun onColorChangeListener(color: Int)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: CustomColorPickerViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before anything touches viewModel, because its lazy delegate reads
        // viewModelFactory on first access.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomColorPickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features have to be requested before the window gets content, which is why they
        // are set on the freshly created dialog here.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        viewModel.selectedColor.observe(viewLifecycleOwner) {
            it?.let {
                val selectedColorBg = binding.selectedColor.background
                DrawableCompat.setTint(DrawableCompat.wrap(selectedColorBg!!), it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val liveLayoutParams = WindowManager.LayoutParams()
        // Starting from a copy keeps the theme's window attributes and changes only the size; this
        // happens in onStart because the dialog's window exists and is being shown by then.
        liveLayoutParams.copyFrom(dialog!!.window!!.attributes)
        liveLayoutParams.width = dialog!!.context.resources.getDimensionPixelOffset(R.dimen.color_picker_dialog_width)
        liveLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = liveLayoutParams
    }

    private fun init() {
        val initColor =
            requireArguments().getInt(EXTRA_KEY_COLOR, -1)
        Logger.i(
            "SeekBar",
            "init() initColor: $initColor hexColor: ${Utils.getHexCode(initColor)}"
        )
        if (initColor != -1) {
            // For 0xFF804020 (r 128, g 64, b 32), colorToHSV gives hue 20, saturation 0.75 and
            // value about 0.50, which become hue, lightness and brightness below; toInt drops any
            // fractional part of the hue.
            val hsv = FloatArray(3)
            Color.colorToHSV(initColor, hsv)
            val hue = hsv[0].toInt()
            val lightness = hsv[1]
            val brightness = hsv[2]
            binding.colorSeekBar.setHue(hue)
            // Reusing the array with saturation and value forced to 1 yields the pure hue, which
            // is the bright end of both level gradients.
            hsv[1] = 1f
            hsv[2] = 1f
            val whiteColor = Color.HSVToColor(hsv)
            Logger.i("SeekBar", "init() hue: $hue lightnessLevel: $lightness brightnessLevel: $brightness")

            // Brightness runs from black to the pure hue and lightness from white to it, matching
            // how value and saturation shade the hue.
            binding.brightnessSeekBar.setColorSeeds(intArrayOf(Color.BLACK, whiteColor))
            binding.brightnessSeekBar.level = brightness

            binding.lightnessSeekBar.setColorSeeds(intArrayOf(Color.WHITE, whiteColor))
            binding.lightnessSeekBar.level = lightness

            // Seeds the view model so the preview shows the starting color before the user touches
            // a bar.
            viewModel.hueChanged(hue)
            viewModel.brightnessChanged(brightness)
            viewModel.lightnessChanged(lightness)
        }
        binding.colorSeekBar.setOnHueChangeListener(object : ColorSeekBar.OnHueChangeListener {
            override fun onHueChangeListener(hue: Int) {
                Logger.i(
                    "SeekBar",
                    "setOnHueChangeListener: $hue"
                )
                // Both gradients are rebuilt so their bright end follows the new hue; the bars'
                // levels stay as they were.
                binding.brightnessSeekBar.setColorSeeds(
                    intArrayOf(
                        Color.BLACK,
                        Utils.getColor(hue.toFloat(), 1f, 1f)
                    )
                )
                binding.lightnessSeekBar.setColorSeeds(
                    intArrayOf(
                        Color.WHITE,
                        Utils.getColor(hue.toFloat(), 1f, 1f)
                    )
                )
                viewModel.hueChanged(hue)
            }
        })
        binding.brightnessSeekBar.setOnLevelChangeListener(object :
            LevelSeekBar.OnLevelChangeListener {
            override fun onLevelChange(level: Float) {
                Logger.i(
                    "SeekBar",
                    "brightnessSeekBar setOnLevelChangeListener: $level"
                )
                viewModel.brightnessChanged(level)
            }
        })
        binding.lightnessSeekBar.setOnLevelChangeListener(object :
            LevelSeekBar.OnLevelChangeListener {
            override fun onLevelChange(level: Float) {
                Logger.i(
                    "SeekBar",
                    "lightnessSeekBar setOnLevelChangeListener: $level"
                )
                viewModel.lightnessChanged(level)
            }
        })
        // Closes without calling the listener.
        binding.dialogCancel.setOnClickListener {
            dismiss()
        }
        binding.dialogSave.setOnClickListener {
            onSave()
        }
    }

    fun setOnColorChangeListener(callback: OnColorChangeListener?) {
        this.callback = callback
    }

    fun onSave() {
        // dismiss only commits a fragment transaction that runs later, so the binding is still
        // readable in the call below.
        dismiss()

        // The color is recomputed from the bars' current positions rather than from the view
        // model's stored state, with lightness passed as saturation and brightness as value.
        callback?.onColorChangeListener(
            viewModel.calculateColor(
                binding.colorSeekBar.hue.toInt(),
                binding.lightnessSeekBar.level,
                binding.brightnessSeekBar.level
            )
        )
    }

    companion object {
        /**
         * Argument key for the starting color; the arguments Bundle must be set, because init
         * reads it with requireArguments, which throws otherwise.
         */
        var EXTRA_KEY_COLOR = "EXTRA_KEY_COLOR"
    }
}
