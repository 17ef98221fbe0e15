/*
 * For a given user, stores the chosen email chat log value in that user's settings object in
 * place, then returns the repository's update as a CompletableSource; null settings throw
 * NullPointerException.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import io.reactivex.CompletableSource
import us.dorvobex.core.database.entity.UserEntity

internal class UpdateEmailChatLog(
    private val emailChatLog: Int,
    private val viewModel: GeneralSettingsViewModel
) : (UserEntity) -> CompletableSource {

    override fun invoke(user: UserEntity): CompletableSource {
        user.userSettings!!.emailChatLog = emailChatLog

        return viewModel.userRepository.updateUserSettings(
            user.userSettings!!
        )
    }

}
