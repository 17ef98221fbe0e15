/*
 * Shows one setup-wizard step that asks for the permission to draw over other apps. The layout is
 * inflated with a dark theme, and an empty "WizardStep" fragment result is posted once the view
 * exists. Next opens the system overlay-permission screen and Skip navigates up. Every resume
 * restarts the looping demo video from assets and re-reads the permission; once it is granted,
 * Next is hidden and Skip reads "Done". The video is stopped in onPause and released in
 * onDestroyView, before the binding is cleared.
 */
package ua.draverio.purplevrsnewdesign.ui.wizard.displayoveroatherapps

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.RequestDisplayOverOtherAppsPermissionFragmentBinding

class RequestDisplayOverOtherAppsFragment : Fragment() {

    /**
     * Holds the view binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: RequestDisplayOverOtherAppsPermissionFragmentBinding? = null
    /**
     * Throws if read outside that window, for example from a late callback.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with a ContextThemeWrapper so the layout gets AppTheme_Dark
        // whatever theme the activity uses.
        _binding = RequestDisplayOverOtherAppsPermissionFragmentBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.AppTheme_Dark)),
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any fragment-result listener registered for "WizardStep" is told this step is now
        // showing; the empty bundle carries no data.
        setFragmentResult("WizardStep", Bundle.EMPTY)

        binding.next.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            // The "package:" data opens the settings entry for this app itself rather than the
            // list of all apps.
            intent.data = Uri.parse("package:" + requireContext().packageName)
            startActivity(intent)
        }
        binding.skip.setOnClickListener {
            // Leaves the step without the permission being granted.
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The video view is released while the binding is still set, because it is reached through
        // the binding.
        binding.video.release()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

        // Playback is set up again on every resume, because onPause stops it.
        binding.video.setVideoURI(Uri.parse("/android_asset/request_display_over_other_apps_video.mp4"))
        binding.video.setRepeatMode(2)
        binding.video.start()

        // Resume also runs when the user returns from the settings screen, so a grant made there
        // shows up at once.
        if (Settings.canDrawOverlays(requireContext())) {
            binding.next.visibility = View.GONE
            binding.skip.setText("Done")
        }
    }

    override fun onPause() {
        // Playback stops before super.onPause, while the view is still attached.
        binding.video.stopPlayback()

        super.onPause()
    }
}
