/*
 * Runs the app's launch wizard and then routes to the first real screen. collectWizardSteps pushes
 * each pending setup step (keyboard warning, overlay permission, runtime permissions, EULA) onto a
 * shared stack, and checkWizardSteps pops one step per call and emits a navigation destination for
 * it. The screen calls checkWizardSteps again once a step is done; eulaAccepted and
 * permissionResults do this after their background work. init only pops, so steps must be
 * collected before it. Once the stack is empty, checkUsers loads the stored users and posts the
 * login, main or account list destination.
 */
package ua.draverio.purplevrsnewdesign.ui.launchscreen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Stack

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.ChangeEulaAgreementStatusUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentInputMethodPackageUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetIsOnCallUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.IsEULAAcceptedUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase
import ua.draverio.purplevrsnewdesign.usecase.StartSIPServiceUseCase
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.Logger

class LaunchViewModel @Inject constructor(
    private val appContext: Context,
    private val removeUserUseCase: RemoveUserUseCase,
    private val getUsersUseCase: GetUserListUseCase,
    private val isCallActivityRunningUseCase: GetIsOnCallUseCase,
    private val startSIPServiceUseCase: StartSIPServiceUseCase,
    private val selectAccountUseCase: SelectAccountUseCase,
    private val getUserListUseCase: GetUserListUseCase,
    private val performSIPReg: PerformSIPRegistrationUseCase,
    private val registerPushNotificationsUseCase: RegisterPushNotificationsUseCase,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    private val isEULAAcceptedUseCase: IsEULAAcceptedUseCase,
    private val changeEulaAgreementStatusUseCase: ChangeEulaAgreementStatusUseCase,
    private val reloginUserUseCase: ReloginUserUseCase,
    private val getCurrentInputMethodPackageUseCase: GetCurrentInputMethodPackageUseCase
) : BaseViewModel() {

    companion object {
        const val TAG = "Launch.VM"
        /**
         * Step keys used as stack entries. Steps come off the stack in reverse push order, so the
         * EULA step is shown first, then permissions, overlay and the keyboard warning last.
         */
        const val WIZARD_STEP_KEYBOARD_WARNING = "WIZARD_STEP_KEYBOARD_WARNING"
        const val WIZARD_STEP_DISPLAY_OVER_OTHER_APPS = "WIZARD_STEP_DISPLAY_OVER_OTHER_APPS"
        const val WIZARD_STEP_REQUEST_PERMISSIONS = "WIZARD_STEP_REQUEST_PERMISSIONS"
        const val WIZARD_STEP_EULA = "WIZARD_STEP_EULA"

        /**
         * If any single entry here is not granted, one combined permissions step is added rather
         * than one step per permission.
         */
        val PERMISSIONS_LIST = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
    }

    /**
     * Makes init start the wizard only once, so repeated init calls do not pop a second step while
     * one is still showing.
     */
    private var isWizardLaunched = false

    /**
     * Observers read this as read-only LiveData through checkDeviceSupport().
     */
    val checkDeviceSupport: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * LIFO, so the most recently pushed step is the next one shown.
     */
    private val wizardSteps = Stack<String>()

    fun checkDeviceSupport(): LiveData<Boolean> = checkDeviceSupport

    fun init() {
        Logger.i(TAG, "init() isWizardLaunched: $isWizardLaunched")
        if (!isWizardLaunched) {
            isWizardLaunched = true
            checkWizardSteps()
        }
    }

    /**
     * Stores acceptance as true. onErrorComplete turns a failed write into completion, so the
     * wizard still moves to the next step.
     */
    fun eulaAccepted() {
        Logger.i(TAG, "eulaAccepted()")
        disposable.add(changeEulaAgreementStatusUseCase.execute(true)
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.i(TAG, "eulaAccepted")
                checkWizardSteps()
            }, {
                Logger.e(TAG, "eulaAccepted error", it)
            })
        )
    }

    fun collectWizardSteps() {
        Logger.i(TAG, "collectWizardSteps()")
        // The secure setting holds the current default keyboard's component string. It is only
        // checked for the substring "leanback".
        val currentInputMethod =
            Settings.Secure.getString(
                appContext.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
        // getString can return null when no default input method is set; that case is treated as
        // a non-leanback keyboard.
        if (currentInputMethod?.contains("leanback") != true) {
            wizardSteps.push(WIZARD_STEP_KEYBOARD_WARNING)
            Logger.i(TAG, "collectWizardSteps() Add warning input method step")
        }
        // The overlay permission is checked only on API 29 and above; on older versions this step
        // is never added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(appContext)) {
                wizardSteps.push(WIZARD_STEP_DISPLAY_OVER_OTHER_APPS)
                Logger.i(TAG, "collectWizardSteps() Add display over other apps permission request")
            }
        }

        val checkPermission = PERMISSIONS_LIST.any {
            ContextCompat.checkSelfPermission(appContext, it) != PERMISSION_GRANTED
        }
        if (checkPermission) {
            wizardSteps.push(WIZARD_STEP_REQUEST_PERMISSIONS)
            Logger.i(TAG, "collectWizardSteps() Add request permissions step")
        }
        // Unlike the checks above, this one runs asynchronously. It pushes the EULA step later, on
        // the main thread, on top of the other steps. firstOrError takes only the first emitted
        // value, and onErrorReturnItem(false) turns a failed lookup into not accepted. For
        // example, with no leanback keyboard, a missing permission and no EULA, the stack ends up
        // as keyboard, permissions, EULA, and the EULA is shown first.
        disposable.add(isEULAAcceptedUseCase.execute()
            .firstOrError()
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isAccepted ->
                Logger.i(TAG, "isEULAAcceptedUseCase isAccepted: $isAccepted")
                if (!isAccepted) {
                    wizardSteps.push(WIZARD_STEP_EULA)
                    Logger.i(TAG, "collectWizardSteps() Add WIZARD_STEP_EULA step")
                }
            }, {
                Logger.e(TAG, "isEULAAcceptedUseCase error", it)
                navigation.value = Destination.EULADialogDestination
            })
        )
    }

    fun permissionResults() {
        Logger.i(TAG, "permissionResults()")
        // Starts the SIP service after the permissions step. onErrorComplete turns a start failure
        // into completion, so the wizard continues either way.
        disposable.add(startSIPServiceUseCase.execute()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            {
                Logger.i(TAG, "permissionResults() success")
                checkWizardSteps()
            }, {
                Logger.e(TAG, "permissionResults() error")
                it.printStackTrace()
            })
        )

    }

    /**
     * Runs on an io thread from checkUsers, hence postValue. No users goes to login. At least one
     * user that is active and not deleted goes to main. Otherwise it goes to the account list. For
     * example, one inactive user plus one active but deleted user leads to the account list.
     */
    private fun navigateToUI(users: List<UserEntity>) {
        Logger.i(TAG, "navigateToUI()")

        if (users.isEmpty()) {
            navigation.postValue(Destination.LoginScreen())
        } else {
            users.any { it.isActive && !it.isDeleted }.let { active ->
                if (active) {
                    navigation.postValue(Destination.MainScreen)
                } else {
                    navigation.postValue(Destination.AccountListScreen)
                }
            }
        }
    }

    /**
     * Shows the next pending wizard step (the most recently collected one first),
     * or continues to the user check once all steps are done.
     */
    fun checkWizardSteps() {
        Logger.i(TAG, "checkWizardSteps()")
        if (wizardSteps.isEmpty()) {
            checkUsers()
        } else {
            Logger.i(TAG, "checkWizardSteps() ${wizardSteps.size}")
            // The step is popped before navigating, so each collected step is shown once. A string
            // not listed below matches no branch and emits nothing.
            when (wizardSteps.pop()) {
                WIZARD_STEP_DISPLAY_OVER_OTHER_APPS -> {
                    navigation.value = Destination.RequestDisplayOverOtherApps
                }
                WIZARD_STEP_REQUEST_PERMISSIONS -> {
                    navigation.value = Destination.RequestPermissions
                }
                WIZARD_STEP_KEYBOARD_WARNING -> {
                    navigation.value = Destination.InputMethodWarning
                }
                WIZARD_STEP_EULA -> {
                    navigation.value = Destination.EULADialogDestination
                }

            }
        }
    }


    fun checkUsers() {
        // Both subscription and observation stay on io. first(listOf()) yields an empty list if
        // the stream completes with no items, which leads to login. Any error also falls back to
        // login.
        disposable.add(getUsersUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .first(listOf())
            .subscribe({
                Logger.i(TAG, "checkUsers()")
                navigateToUI(it)
            }, {
                navigation.postValue(Destination.LoginScreen())
                it.printStackTrace()
            })
        )
    }
}
