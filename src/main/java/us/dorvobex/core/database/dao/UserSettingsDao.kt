/*
 * Declares the Room reads and writes for the user_settings table: two lookups by user_id that
 * return RxJava streams, and blocking insert, update and delete calls that return a new row id or
 * a count of affected rows.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.UserSettingsEntity

/**
 * Room DAO for the user_settings table; one row per user.
 */
@Dao
interface UserSettingsDao {
    @Query("SELECT * FROM user_settings WHERE user_id = :userId")
    fun observeUserSettings(userId: Long): Flowable<List<UserSettingsEntity>>

    @Query("SELECT * FROM user_settings WHERE user_id = :userId LIMIT 1")
    fun getUserSettingsAsync(userId: Long): Single<UserSettingsEntity?>

    @Insert
    fun addUserSettings(userSettings: UserSettingsEntity): Long

    @Update
    fun updateUserSettings(userSettings: UserSettingsEntity): Int

    /**
     * Deletes by user_id rather than by primary key, so every matching row goes at once; the Int
     * is how many were removed, 0 when none matched.
     */
    @Query("DELETE FROM user_settings WHERE user_id = :userId")
    fun removeUserSettings(userId: Long): Int

    @Delete
    fun removeUserSettings(userSettings: UserSettingsEntity): Int
}
