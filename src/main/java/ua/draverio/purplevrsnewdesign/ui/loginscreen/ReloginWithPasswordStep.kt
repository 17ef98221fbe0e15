/*
 * Relogs a user with a password, then maps the result to the user the service returned, or to the
 * same user if none came back.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase
import us.dorvobex.core.database.entity.UserEntity

internal class ReloginWithPasswordStep(private val password: String, private val viewModel: LoginViewModel)
    : (UserEntity) -> ObservableSource<UserEntity> {
    override fun invoke(user: UserEntity): ObservableSource<UserEntity> {
        // The password is written into the passed entity itself, so the caller's object keeps it
        // after this call.
        user.userTypedPassword = password
        return with(viewModel) {
            reloginUserUseCase.execute(ReloginUserUseCase.State.Params(user,
                    "ZVRS",
                    BuildConfig.allowed_user_platform_name.toList())).map(ReloginResultUser(user))
        }
    }
}
