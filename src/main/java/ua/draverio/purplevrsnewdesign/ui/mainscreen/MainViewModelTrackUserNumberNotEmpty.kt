package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.database.entity.UserEntity

private object MainViewModelTrackUserNumberNotEmpty : (List<UserEntity>) -> Boolean {
    override fun invoke(it: List<UserEntity>): Boolean {
        // Empty lists are dropped here, so the first-element step below cannot fail.
        return it.isNotEmpty()
    }
}
