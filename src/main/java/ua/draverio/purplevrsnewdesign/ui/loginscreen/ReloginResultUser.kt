package ua.draverio.purplevrsnewdesign.ui.loginscreen

import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase
import us.dorvobex.core.database.entity.UserEntity

/**
 * Maps a relogin result back to the same user object.
 */
internal class ReloginResultUser(private val user: UserEntity) : (ReloginUserUseCase.State.Result) -> UserEntity {
    override fun invoke(it: ReloginUserUseCase.State.Result): UserEntity {
        return user
    }
}
