/*
 * Runs the launch screen. It gets an injected view model, watches the view model's navigation
 * events and turns each destination into a navigation action, a dialog or a permission request.
 * Dialog outcomes come back through fragment result listeners keyed by request-code strings, and
 * each key either calls back into the view model or finishes the task. onCreate creates the view
 * model and registers the listeners. onViewCreated then registers the navigation observer before
 * calling viewModel.init(). The EULA dialog is kept in a field and found again by tag after
 * recreation.
 */
package ua.draverio.purplevrsnewdesign.ui.launchscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.FragmentLaunchBinding
import ua.draverio.purplevrsnewdesign.navigation.Destination
import us.dorvobex.core.util.Logger

class LaunchFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; because it is lateinit, reading it before then
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LaunchViewModel

    /**
     * Lets showEULAAgreement dismiss an earlier dialog and lets onCreate reattach listeners after
     * recreation; null until the dialog is first shown or found by tag.
     */
    var eulaDialog: EULADialog? = null

    private var _binding: FragmentLaunchBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, for example before onCreateView has
     * run.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, which needs viewModelFactory to build the view model.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.i(TAG, "onCreate() savedInstanceState: $savedInstanceState")
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same LaunchViewModel instance is returned while the
        // fragment's ViewModelStore is retained, including across configuration changes.
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(LaunchViewModel::class.java)
        Logger.i(TAG, "viewModel: $viewModel")

        if (savedInstanceState != null) {
            // The fragment manager restores the dialog after recreation, but not its lambda
            // listeners, so both listeners are attached again here.
            eulaDialog = childFragmentManager.findFragmentByTag("EULADialog") as? EULADialog
            eulaDialog?.setOnCancelListener {
                this.requireActivity().finishAndRemoveTask()
            }
            eulaDialog?.setOnAcceptListener {
                viewModel.eulaAccepted()
            }
        }

        // Each listener checks requestKey again, although it is registered for exactly that key,
        // and none reads the result Bundle.
        setFragmentResultListener("DeviceNotSupportedDialog") { requestKey: String, result: Bundle ->
            if (requestKey == "DeviceNotSupportedDialog") {
                requireActivity().finishAndRemoveTask()
            }
        }
        setFragmentResultListener("InputMethodWarningAlert") { requestKey: String, result: Bundle ->
            if (requestKey == "InputMethodWarningAlert") {
                viewModel.checkUsers()
            }
        }
        setFragmentResultListener("WizardStep") { requestKey, _ ->
            if (requestKey == "WizardStep") {
                Logger.i(TAG, "setFragmentResultListener WizardStep")
                viewModel.checkWizardSteps()
            }
        }
        // Called once per onCreate, after all three result listeners are in place.
        viewModel.collectWizardSteps()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through a cloned inflater with AppTheme_Light applies the light theme to this
        // layout whatever the activity's theme is.
        _binding = FragmentLaunchBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.AppTheme_Light)),
            container,
            false,
        )

        return binding.root
    }

    /**
     * Registered as a property initializer because registerForActivityResult throws once the
     * fragment is past CREATED. The grant map is only logged, and permissionResults() is called
     * whatever the outcome, even when every permission is denied.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsState ->
            Logger.i(TAG, "requestPermissionLauncher:")
            permissionsState.forEach { entry ->
                val permission = entry.key
                val isGranted = entry.value
                Logger.i(TAG, "permission: $permission isGranted: $isGranted")
            }
            viewModel.permissionResults()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.i(TAG, "onViewCreated() savedInstanceState: $savedInstanceState")
        printUsbDeivces()
        checkDeviceSupport()
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when the view is recreated.
        viewModel.navigation.observe(viewLifecycleOwner) { destination ->
            Logger.i(TAG, "navigation: $destination")
            // Destinations not listed here fall to else and are ignored.
            when(destination) {
                Destination.AccountListScreen -> {
                    findNavController().navigate(LaunchFragmentDirections.actionLaunchToAccountList())
                }

                is Destination.CallScreen -> {
                    findNavController().navigate(LaunchFragmentDirections.actionLaunchToCall())
                }

                is Destination.LoginScreen -> {
                    findNavController().navigate(
                        LaunchFragmentDirections.actionLaunchToLogin(preFilledLogin = destination.accountName)
                    )
                }

                Destination.MainScreen -> {
                    findNavController().navigate(LaunchFragmentDirections.actionLaunchToMain())
                }

                is Destination.CredentialsChangedExternally -> {
                    findNavController().navigate(
                        NavGlobalGraphDirections.passwordChanged(
                            "PasswordChangedDialog",
                            destination.accountName,
                            destination.userServerID
                        )
                    )
                }

                // Shown as a child fragment rather than through navigation, which is what lets
                // onCreate find it by tag after recreation.
                Destination.EULADialogDestination -> {
                    showEULAAgreement()
                }

                Destination.InputMethodWarning -> {
                    findNavController().navigate(
                        R.id.action_launch_to_warning_change_input_method_screen
                    )
                }

                Destination.RequestDisplayOverOtherApps -> {
                    findNavController().navigate(
                        R.id.action_launch_to_request_display_over_other_apps_screen
                    )
                }

                Destination.RequestPermissions -> {
                    // The array comes from LaunchViewModel, and the answer arrives in
                    // requestPermissionLauncher's callback.
                    requestPermissionLauncher.launch(LaunchViewModel.PERMISSIONS_LIST)
                }

                else -> {
                    // Do nothing
                }
            }
        }
        viewModel.init()
    }

    private fun showEULAAgreement() {
        // Dismissing the held dialog first stops repeated EULADialogDestination events from
        // stacking two dialogs.
        eulaDialog?.dismiss()
        eulaDialog = EULADialog()
        eulaDialog?.setOnCancelListener {
            this.requireActivity().finishAndRemoveTask()
        }
        eulaDialog?.setOnAcceptListener {
            viewModel.eulaAccepted()
        }
        // This tag must match the one onCreate passes to findFragmentByTag, or the listeners are
        // not restored after recreation.
        eulaDialog?.show(childFragmentManager, "EULADialog")
    }

    private fun checkDeviceSupport() {
        viewModel.checkDeviceSupport().observe(viewLifecycleOwner) {
            // Only an explicit false shows the alert; both null and true do nothing.
            if (it != null && !it) {
                showDeviceNotSupportedDialog()
            }
        }
    }

    private fun showDeviceNotSupportedDialog() {
        // The requestCode must equal the key registered in onCreate for the dialog's result to
        // reach the listener that calls finishAndRemoveTask.
        findNavController().navigate(
            NavGlobalGraphDirections.simpleAlertDialog(
                requestCode = "DeviceNotSupportedDialog",
                title = getString(R.string.device_not_fully_supported),
                message = getString(R.string.contact_cc),
                theme = R.style.AppTheme_Light,
                cancelable = false
            )
        )
    }

    private fun showInputMethodWarningAlert() {
        // The requestCode matches the InputMethodWarningAlert listener, so a result from this
        // alert makes the view model check users.
        findNavController().navigate(
            NavGlobalGraphDirections.simpleAlertDialog(
                requestCode = "InputMethodWarningAlert",
                title = getString(R.string.input_method_warning_alert_title),
                message = getString(R.string.input_method_warning_alert_msg),
                theme = R.style.AppTheme_Light,
                cancelable = false
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i(TAG, "onDestroy()")

        // Clears the three listeners registered in onCreate, using the same key strings.
        clearFragmentResultListener("DeviceNotSupportedDialog")
        clearFragmentResultListener("InputMethodWarningAlert")
        clearFragmentResultListener("WizardStep")
    }

    private fun printUsbDeivces() {
    }

    companion object {
        const val TAG = "Launch.UI"
    }
}
