package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.database.entity.UserEntity

private object MainViewModelTrackUserNumberActive : (List<UserEntity>) -> List<UserEntity> {
    override fun invoke(it: List<UserEntity>): List<UserEntity> {
        // Keeps only active users and preserves their original order.
        return it.filter { user -> user.isActive }
    }
}
