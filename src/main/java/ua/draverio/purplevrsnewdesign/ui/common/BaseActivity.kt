/*
 * Base activity that picks the theme and language from stored settings and turns remote-control
 * and keyboard keys into RemoteListener callbacks. Its fields are injected in attachBaseContext,
 * which runs before onCreate. The language is applied to the base context there, and the theme is
 * set in onCreate. Subclasses subscribe listeners, and onKeyDown pushes every decoded key to all
 * of them. The USB receiver is registered only between onStart and onStop. The class also offers a
 * shared progress dialog, an immersive-fullscreen helper, and a fade animation for every
 * single-argument startActivity call.
 */
package ua.draverio.purplevrsnewdesign.ui.common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityOptionsCompat
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.di.component.AppComponent
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText
import ua.draverio.purplevrsnewdesign.usecase.settings.GetIsLabsModeUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetThemeUseCase
import ua.draverio.purplevrsnewdesign.util.AppUtils
import ua.draverio.purplevrsnewdesign.util.getThemeByPosition
import ua.draverio.purplevrsnewdesign.util.themeToPosition
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.UsbDeviceAttachReceiver

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val TAG = "BaseActivity"
    }

    init {
        // This is a process-wide static switch, so setting it again each time an activity is
        // constructed only repeats the same value.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    @Inject
    lateinit var getThemeUseCase: GetThemeUseCase
    @Inject
    lateinit var isLabsModeUseCase: GetIsLabsModeUseCase
    @Inject
    lateinit var getLanguageUseCase: GetLanguageUseCase
    @Inject
    lateinit var settingsRepository: ISettingsRepository
    @Inject
    lateinit var usbReceiver: UsbDeviceAttachReceiver

    /**
     * Set by a lone left-shift press so that the next 3 or 8 becomes KEY_POUND or KEY_ASTERISK. It
     * is cleared by those keys and by the mapped shift+alt combinations, but other digits leave it
     * set.
     */
    private var isLeftShiftKeycodeEvent = false

    private var progressDialog: Dialog? = null
    /**
     * ArrayList keeps duplicates, so a listener subscribed twice is notified twice, and one
     * unsubscribe removes only one copy.
     */
    private var remoteListeners: ArrayList<RemoteListener>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android needs setTheme before any view is inflated; subclasses inflate after
        // super.onCreate returns, so the theme is in place for them.
        applyTheme()
    }

    open fun applyTheme() {
        // Reads the theme and labs flag synchronously on the main thread. With labs mode off, a
        // stored theme at position 3 is replaced by the one at position 2, saved, and then used,
        // so position 3 never survives without labs mode.
        val theme = getThemeUseCase.execute().flatMap { theme ->
            isLabsModeUseCase.execute().flatMap { isLabsMode ->
                val currentThemePosition = theme.themeToPosition()
                if (!isLabsMode && currentThemePosition == 3) {
                    val newTheme = getThemeByPosition(2)
                    settingsRepository.setTheme(newTheme).toSingleDefault(newTheme)
                } else {
                    Single.just(theme)
                }
            }
        }.blockingGet()
        // The name is matched ignoring case, and any unknown name falls back to the dark style.
        when {
            theme.equals("Dark", true) -> setTheme(R.style.AppTheme_Dark)
            theme.equals("Light", true) -> setTheme(R.style.AppTheme_Light)
            theme.equals("Dark - high contrast", true) -> setTheme(R.style.AppTheme_DarkHighContrast)
            theme.equals("Light - high contrast", true) -> setTheme(R.style.AppTheme_LightHighContrast)
            else -> setTheme(R.style.AppTheme_Dark)
        }

    }

    fun getAppComponent(): AppComponent {
        // This is only usable after onCreate; attachBaseContext uses App.getInstance() instead.
        return (application as App).appComponent
    }

    override fun onStart() {
        super.onStart()
        // Each onStop unregisters what this registered, so the two calls must stay paired in these
        // callbacks.
        registerReceiver(usbReceiver, IntentFilter("USB_PERMISSION"))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(usbReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are dropped here so none are called after destroy.
        remoteListeners?.clear()
    }

    fun subscribeRemoteKey(remoteListener: RemoteListener) {
        remoteListeners?.add(remoteListener)
    }

    fun unsubscribeRemoteKey(remoteListener: RemoteListener) {
        remoteListeners?.remove(remoteListener)
    }

    fun notifyRemoteListeners(key: RemoteListener.RemoteKeys) {
        // Listeners are called synchronously, in the order they subscribed.
        remoteListeners?.forEach { remoteListener -> remoteListener.onRemoteKeyPressed(key) }
    }

    fun showProgress(
        msg: CharSequence, @StyleRes themeResId: Int? = null
    ) {
        // If a dialog is already showing, the call does nothing, and the new message is not shown.
        if (progressDialog == null || !progressDialog!!.isShowing) {

            // An optional style overlay changes only the dialog's theme, not the activity's.
            val materialDialogThemeCtx = if (themeResId != null) ContextThemeWrapper(
                this, themeResId
            ) else  this

            progressDialog = MaterialDialog.Builder(materialDialogThemeCtx)
                .backgroundColorAttr(R.attr.main_bg_color)
                .titleColorAttr(R.attr.common_text_color)
                .contentColorAttr(R.attr.common_text_color)
                .widgetColorAttr(R.attr.common_text_color)
                .content(msg).progress(true, 100).cancelable(false).canceledOnTouchOutside(false)
                .build()
            progressDialog!!.show()
        }
    }

    fun showProgress(msg: Int, @StyleRes themeResId: Int? = null) {
        showProgress(getString(msg), themeResId)
    }

    fun hideProgress() {
        progressDialog?.let {
            it.dismiss()
            // Clearing the reference makes the next showProgress build a fresh dialog.
            progressDialog = null
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Injection happens here because this runs before onCreate and the language use case below
        // is needed at once.
        App.getInstance().appComponent.inject(this)
        val loc: String =
            getLanguageUseCase.execute().blockingGet()
        // The wrapped context carries the stored locale, so all resources this activity loads use
        // that language.
        super.attachBaseContext(AppUtils.updateLanguage(newBase, loc))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Logger.i(TAG, "keyCode => $keyCode event.isAltPressed() => ${event.isAltPressed} event.isShiftPressed() => ${event.isShiftPressed}")
        val shiftPressed = event.isShiftPressed
        val altPressed = event.isAltPressed
        // Both shift and alt held counts as a remote combination, and so does a left-shift press
        // alone; every such event is consumed with true, even unmapped ones.
        if ((shiftPressed && altPressed) || (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT)) {
            when (keyCode) {
                KeyEvent.KEYCODE_SHIFT_LEFT -> {
                    // The press is not passed on; it only arms the flag for the next 3 or 8. For
                    // example, left shift then 1 yields KEY_1 with the flag still set, so a later
                    // 3 yields KEY_POUND.
                    isLeftShiftKeycodeEvent = true
                    return true
                }
                KeyEvent.KEYCODE_E -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_HANG_UP)
                }
                KeyEvent.KEYCODE_D -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_DISPLAY_MODE)
                }
                KeyEvent.KEYCODE_A -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_CALL)
                }
                // Like its siblings, this branch clears the left-shift flag.
                KeyEvent.KEYCODE_F5 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_AUDIO)
                }

                KeyEvent.KEYCODE_F6 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ACCOUNTS)
                }

                KeyEvent.KEYCODE_F12 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_PURPLE_MAIL)
                }

                KeyEvent.KEYCODE_F7 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ZOOM_IN)
                }

                KeyEvent.KEYCODE_F8 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ZOOM_OUT)
                }

                KeyEvent.KEYCODE_F9 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_VIDEO)
                }

                KeyEvent.KEYCODE_F3 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ABC)
                }

                KeyEvent.KEYCODE_F10 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_CONTACTS)
                }

                KeyEvent.KEYCODE_F11 -> {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_CALL_HISTORY)
                }
                else -> {
                }
            }
            return true
        }
        when (keyCode) {
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ENTER)
                // Listeners hear Enter first, then a focused RemappedEditText gets the key
                // directly and its result is returned.
                if (currentFocus is RemappedEditText) {
                    return (currentFocus as RemappedEditText).onKeyDown(keyCode, event)
                }
                return super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_0 -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_0)
                return true
            }

            KeyEvent.KEYCODE_1 -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_1)
                return true
            }

            KeyEvent.KEYCODE_2 -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_2)
                return true
            }

            KeyEvent.KEYCODE_3 -> {
                // Only a 3 that follows a left-shift press becomes KEY_POUND, and it clears the
                // flag.
                if (isLeftShiftKeycodeEvent) {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_POUND)
                } else {
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_3)
                }
                return true
            }

            KeyEvent.KEYCODE_4 -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_4)
                return true
            }

            KeyEvent.KEYCODE_5 -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_5)
                return true
            }

            KeyEvent.KEYCODE_6 -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_6)
                return true
            }

            KeyEvent.KEYCODE_7 -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_7)
                return true
            }

            KeyEvent.KEYCODE_8 -> {
                // As with 3, an armed left-shift flag turns 8 into KEY_ASTERISK.
                if (isLeftShiftKeycodeEvent) {
                    isLeftShiftKeycodeEvent = false
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ASTERISK)
                } else {
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_8)
                }
                return true
            }

            KeyEvent.KEYCODE_9 -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_9)
                return true
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_UP)
                // The arrow keys return false, reporting them as unhandled even though listeners
                // were told.
                return false
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_DOWN)
                return false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_RIGHT)
                return false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_LEFT)
                return false
            }

            KeyEvent.KEYCODE_ESCAPE -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_BACK)
                // After notifying, escape falls through to the default handling instead of being
                // consumed.
                return super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_MOVE_HOME -> {
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_HOME)
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * This does nothing here; subclasses may override it.
     */
    open fun dialPadKey(dialpadKey: String) {

    }

    protected fun applyWindowFlags() {
        // Android requires window features to be requested before content is set, so callers must
        // call this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        // Hide the status bar.
        window.setFlags(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Hide navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This sets the layout to full screen with hidden navigation, in sticky-immersive
            // mode.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // Whenever the system reports the fullscreen bit cleared, the same immersive flags are
            // set again.
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
            }
        }
    }

    override fun startActivity(intent: Intent) {
        // This calls the two-argument overload, which this class does not override, so there is no
        // recursion; every single-argument start gets the fade-in/fade-out pair.
        startActivity(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                applicationContext, R.anim.fadein, R.anim.fadeout
            ).toBundle()
        )
    }
}
