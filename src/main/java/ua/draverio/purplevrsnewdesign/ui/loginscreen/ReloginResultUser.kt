package ua.draverio.purplevrsnewdesign.ui.loginscreen

import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase
import us.dorvobex.core.database.entity.UserEntity

/**
 * Maps a relogin result to the user as the web service now returns it (its SIP credentials may
 * have changed), else to the user that was relogged.
 */
internal class ReloginResultUser(private val user: UserEntity) : (ReloginUserUseCase.State.Result) -> UserEntity {
    override fun invoke(it: ReloginUserUseCase.State.Result): UserEntity {
        return it.newUser ?: user
    }
}
