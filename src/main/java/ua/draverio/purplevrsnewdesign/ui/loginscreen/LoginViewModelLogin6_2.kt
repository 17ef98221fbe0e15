/*
 * Receives a push-notification registration result and takes no action on it.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase

internal object LoginViewModelLogin6_2 : Function1<RegisterPushNotificationsUseCase.Result, Unit> {
    override fun invoke(result: RegisterPushNotificationsUseCase.Result) {
    }
}
