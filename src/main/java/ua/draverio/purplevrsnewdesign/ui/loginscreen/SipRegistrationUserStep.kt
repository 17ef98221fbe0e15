/*
 * Performs SIP registration for a user and maps each Boolean result back to that user, so true and
 * false both pass it on.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import us.dorvobex.core.database.entity.UserEntity

internal class SipRegistrationUserStep(private val viewModel: LoginViewModel)
    : (UserEntity) -> ObservableSource<UserEntity> {
    override fun invoke(user: UserEntity): ObservableSource<UserEntity> {
        return viewModel.performSIPReg
                .execute(user)
                .map(UserPassThrough(user))
    }
}
