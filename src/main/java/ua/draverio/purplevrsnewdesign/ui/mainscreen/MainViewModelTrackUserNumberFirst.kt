package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.database.entity.UserEntity

private object MainViewModelTrackUserNumberFirst : (List<UserEntity>) -> UserEntity {
    override fun invoke(it: List<UserEntity>): UserEntity {
        // Throws on an empty list; relies on the non-empty filter running first.
        return it[0]
    }
}
