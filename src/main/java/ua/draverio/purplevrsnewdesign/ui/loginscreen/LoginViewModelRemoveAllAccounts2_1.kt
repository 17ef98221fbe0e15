package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.Single
import io.reactivex.SingleSource
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase
import us.dorvobex.core.database.entity.UserEntity

internal class LoginViewModelRemoveAllAccounts2_1(private val viewModel: LoginViewModel, private val user: UserEntity) : Function1<UnregisterPushNotificationsUseCase.Result, SingleSource<out UserEntity>> {
    override fun invoke(result: UnregisterPushNotificationsUseCase.Result): SingleSource<out UserEntity> {
        return Single.fromCallable {
            // Uses the first ten-digit number; an empty list or null number throws, which is
            // caught right below.
            viewModel.sipRegistrationManager.performUnregistering(user.tenDigitNumbers[0].number!!)
        }.onErrorReturn {
                    // An unregistration failure still leads to the removal; a removal failure
                    // ends the stream as an error, so it is not reported as done
                }
                .flatMapCompletable(LoginViewModelRemoveAllAccounts2_1_2(viewModel, user))
                .toSingle {
                    user
                }
    }
}
