/*
 * Registers push notifications for the user given at construction, passing the received string, a
 * fixed device name and that user, with withClearOtherDevices set to true.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase
import us.dorvobex.core.database.entity.UserEntity

internal class LoginViewModelLogin6_1(private val viewModel: LoginViewModel, private val user: UserEntity) : Function1<String, ObservableSource<out RegisterPushNotificationsUseCase.Result>> {
    /**
     * The received string goes unchanged into the first Params argument.
     */
    override fun invoke(t: String): ObservableSource<out RegisterPushNotificationsUseCase.Result> =
            viewModel.registerPushNotificationsUseCase.execute(
                    RegisterPushNotificationsUseCase.Params(t, device = "ZvrsTVPlayAndroidFCM", user = user),
                    withClearOtherDevices = true
            )
}
