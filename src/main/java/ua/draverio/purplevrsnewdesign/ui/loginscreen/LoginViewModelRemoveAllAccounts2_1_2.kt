/*
 * Ignores its Unit input and returns the Completable from the view model's removal use case for
 * the user given at construction.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.CompletableSource
import us.dorvobex.core.database.entity.UserEntity

internal class LoginViewModelRemoveAllAccounts2_1_2(
        private val viewModel: LoginViewModel,
        private val user: UserEntity
) : Function1<Unit, CompletableSource> {
    override fun invoke(unit: Unit): CompletableSource =
            viewModel.removeUserUseCase.execute(user)
}
