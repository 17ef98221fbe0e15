/*
 * For a given user, stores the selected sort position as the contacts sort type in that user's
 * settings object in place, then returns the repository's update as a CompletableSource; a user
 * with null settings throws NullPointerException.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import io.reactivex.CompletableSource
import us.dorvobex.core.database.entity.UserEntity

internal class UpdateSortContactBy(
    private val selectedSortContactByPosition: Int,
    private val viewModel: GeneralSettingsViewModel
) : (UserEntity) -> CompletableSource {

    override fun invoke(user: UserEntity): CompletableSource {
        user.userSettings!!.contactsSortType = selectedSortContactByPosition

        return viewModel.userRepository.updateUserSettings(
            user.userSettings!!
        )
    }

}
