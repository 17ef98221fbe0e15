/*
 * Keeps only the users that have at least one ten-digit number containing the held number.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import us.dorvobex.core.database.entity.UserEntity

private class MainViewModelLogoutUserByNumber1(private val number: String): Lambda<List<UserEntity>>(1), Function1<List<UserEntity>, List<UserEntity>> {
    override fun invoke(u: List<UserEntity>): List<UserEntity> {
        return u.filter { user ->
            user.tenDigitNumbers.any {
                // A null number never matches, and the check is a substring match, so "555" keeps
                // a user whose number is 2125550000.
                it.number?.contains(number) == true
            }
        }
    }
}
