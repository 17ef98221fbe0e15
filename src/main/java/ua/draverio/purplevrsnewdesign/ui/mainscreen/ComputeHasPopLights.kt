/*
 * Gives hasPopLights when state is true and false otherwise, ignoring the user. For example,
 * (true, false) gives false.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.database.entity.UserEntity

internal class ComputeHasPopLights(private val state: Boolean, private val hasPopLights: Boolean) :
    Function1<UserEntity, Boolean> {
    override fun invoke(it: UserEntity) = if (state) hasPopLights else false
}
