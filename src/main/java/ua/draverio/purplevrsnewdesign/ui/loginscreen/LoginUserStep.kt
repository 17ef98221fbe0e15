/*
 * Chains the login steps that run after an environment switch: get the user, register it for SIP,
 * select the account, then record analytics for each user emitted. The use cases all come from the
 * shared view model.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase
import ua.draverio.purplevrsnewdesign.usecase.SwitchEnvironmentUseCase
import us.dorvobex.core.database.entity.UserEntity

internal class LoginUserStep(
        private val isReLogin: Boolean,
        private val viewModel: LoginViewModel,
        private val username: String,
        private val password: String,
        private val rememberMe: Boolean
) : Function1<SwitchEnvironmentUseCase.Companion.Result, ObservableSource<out UserEntity>> {
    override fun invoke(result: SwitchEnvironmentUseCase.Companion.Result): ObservableSource<out UserEntity> {
        // A re-login starts from the stored user instead of a fresh credential login
        return if (isReLogin) {
            viewModel.noPasswordUserUseCase.execute().flatMap(ReloginWithPasswordStep(password, viewModel))
        } else {
            // A first login sends the username, password and remember-me flag, with a fixed
            // company name and the build config's allowed platform names turned into a list.
            viewModel.loginUseCase.execute(LoginUseCase.Login.Params(username, password, rememberMe, companyName = "ZVRS", allowedUserPlatformName = BuildConfig.allowed_user_platform_name.toList()))
        }.flatMap(SipRegistrationUserStep(viewModel))
                .flatMap(SelectAccountStep(viewModel))
                .doOnNext(LoginAnalyticsRecorder(viewModel))
    }
}
