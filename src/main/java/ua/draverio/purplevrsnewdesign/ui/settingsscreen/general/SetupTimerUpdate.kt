/*
 * For a given user, writes the DnD start time, timeout and on/off flag into that user's settings
 * object in place, then returns the repository's update of those settings as a CompletableSource.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import io.reactivex.CompletableSource
import java.util.concurrent.TimeUnit
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.Logger

internal class SetupTimerUpdate(
    private val doNotDisturbOn: Boolean,
    private val startDndTime: Long,
    private val hoursValue: Int,
    private val viewModel: GeneralSettingsViewModel
) : (UserEntity) -> CompletableSource {

    override fun invoke(user: UserEntity): CompletableSource {
        Logger.i("GeneralSettings.VM", "setupTimer: update settings: " +
                        "doNotDisturbOn: $doNotDisturbOn")

        // A user whose settings are null throws NullPointerException here, before anything is
        // saved.
        user.userSettings!!.startDndTime = startDndTime

        // Hours are stored as minutes, so an hoursValue of 2 becomes 120.
        user.userSettings!!.dndTimeoutMinutes = TimeUnit.HOURS.toMinutes(
            hoursValue.toLong()
        )

        user.userSettings!!.doNotDisturbOn = doNotDisturbOn

        return viewModel.userRepository.updateUserSettings(user.userSettings!!)
    }

}
