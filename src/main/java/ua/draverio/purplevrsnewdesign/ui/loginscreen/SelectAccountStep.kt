/*
 * Selects the user's account by ID, then emits that same user; a selection error is dropped, so
 * the user is emitted either way.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import us.dorvobex.core.database.entity.UserEntity

internal class SelectAccountStep(private val viewModel: LoginViewModel)
    : (UserEntity) -> ObservableSource<UserEntity> {
    override fun invoke(it: UserEntity): ObservableSource<UserEntity> {
        return viewModel.selectAccountUseCase.execute(it.id, false).onErrorComplete().toSingleDefault(it).toObservable()
    }
}
