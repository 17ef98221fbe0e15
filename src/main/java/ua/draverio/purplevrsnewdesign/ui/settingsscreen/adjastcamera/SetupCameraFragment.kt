/*
 * Shows a live camera preview where the user adjusts zoom and, in a separate edit mode, pan and
 * tilt, using on-screen buttons or remote keys. The fragment is hosted as a child of another
 * fragment and shares its view model with that parent. In onStart the preview surface is
 * registered as the local video view, and in onStop it is unregistered. Between onResume and
 * onPause the same surface receives remote key events. The Done button closes the screen by
 * popping the parent's child back stack.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SettingsCameraFragmentBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.views.ZoomableRatioGLSurfaceView

class SetupCameraFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so siblings under that parent get the same instance. The
     * factory is injected in onAttach, so the view model must not be read before then.
     */
    private val viewModel: SetupCameraViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    private var _binding: SettingsCameraFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * False means pan and tilt are skipped on the surface; onAdjustPanModeClick flips it.
     */
    private var editMode = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SettingsCameraFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // Starts D-pad focus on Done so a remote can leave the screen at once.
        binding.camerasettingsDoneTv.requestFocus()
    }

    private fun init() {
        binding.wizardcameraCameraSv.setSkipPanTilt(true)
        // Pan instructions appear after the first zoom change and are never hidden again here.
        binding.wizardcameraCameraSv.setZoomLevelChangesListener(ZoomableRatioGLSurfaceView.ZoomLevelChangesListener {
            binding.panInstructions.visibility = View.VISIBLE
        })
        binding.wizardcameraCameraSv.updateCamera()
        binding.camerasettingsDoneTv.setOnClickListener { requireParentFragment().childFragmentManager.popBackStackImmediate() }
        binding.faqAdjustPan.setOnClickListener { onAdjustPanModeClick() }
        binding.zoomMinus.setOnClickListener {
            binding.wizardcameraCameraSv.onRemoteKeyPressed(RemoteListener.RemoteKeys.KEY_ZOOM_OUT)
        }
        binding.zoomPlus.setOnClickListener {
            binding.wizardcameraCameraSv.onRemoteKeyPressed(RemoteListener.RemoteKeys.KEY_ZOOM_IN)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The surface resumes before it subscribes to remote keys, and onPause undoes both before
        // calling super; the cast requires the host activity to be a BaseActivity.
        binding.wizardcameraCameraSv.onResume()
        (activity as BaseActivity).subscribeRemoteKey(binding.wizardcameraCameraSv)
    }

    override fun onPause() {
        binding.wizardcameraCameraSv.onPause()
        (activity as BaseActivity).unsubscribeRemoteKey(binding.wizardcameraCameraSv)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The view still exists here, because onStop runs before onDestroyView, so registering and
        // unregistering can both use the binding.
        viewModel.initCamera(binding.wizardcameraCameraSv)
        binding.wizardcameraCameraSv.updateCamera()
    }

    override fun onStop() {
        viewModel.uninitCamera(binding.wizardcameraCameraSv)
        super.onStop()
    }

    /**
     * In edit mode, every focus direction points back to the button itself, so D-pad presses
     * cannot move focus off it while pan and tilt are enabled.
     */
    private fun onAdjustPanModeClick() {
        if (editMode) {
            editMode = false
            binding.wizardcameraCameraSv.setSkipPanTilt(true)
            // Leaving edit mode restores neighbours towards Zoom plus and Done.
            binding.faqAdjustPan.nextFocusLeftId = R.id.faq_adjust_pan
            binding.faqAdjustPan.nextFocusUpId = R.id.zoom_plus
            binding.faqAdjustPan.nextFocusRightId = R.id.camerasettings_done_tv
            binding.faqAdjustPan.nextFocusDownId = R.id.camerasettings_done_tv
            binding.wizardcameraCameraSvIndicators.visibility = View.GONE
            binding.faqAdjustPan.text = getString(R.string.pan_and_tilt)
        } else {
            editMode = true
            binding.wizardcameraCameraSv.setSkipPanTilt(false)
            binding.faqAdjustPan.nextFocusLeftId = R.id.faq_adjust_pan
            binding.faqAdjustPan.nextFocusRightId = R.id.faq_adjust_pan
            binding.faqAdjustPan.nextFocusUpId = R.id.faq_adjust_pan
            binding.faqAdjustPan.nextFocusDownId = R.id.faq_adjust_pan
            binding.faqAdjustPan.text = getString(R.string.ok)
            binding.wizardcameraCameraSvIndicators.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TAG = "SetupCamera.UI"
    }
}
