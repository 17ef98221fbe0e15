/*
 * Room data access for the user table: reads return rows with their relations through RxJava
 * Single or Flowable, and writes run synchronously. The is_active, is_saved, pending_save and
 * remember_me flags decide which rows each query picks. Callers keep them consistent, for example
 * calling resetCurrentUser before setActiveUser so the LIMIT 1 active lookups see one row.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.database.entity.UserEntityWithRelations

@Dao
interface UserDao {


    @Query("SELECT * FROM user " +
            "WHERE is_active=1 LIMIT 1")
    fun getActiveUser(): Single<UserEntityWithRelations?>

    @Query("SELECT * FROM user " +
            "WHERE is_active=0 AND is_saved=1")
    fun getRememberedUsers(): Single<List<UserEntityWithRelations>?>

    /**
     * Counts saved rows that are not active; with three saved rows of which one is active it gives
     * 2, while getUserCount gives 3.
     */
    @Query("SELECT count(*) FROM user WHERE is_active=0 AND is_saved=1")
    fun getRememberedUserCount(): Single<Int>

    @Transaction
    @Query("SELECT * FROM user WHERE is_active = 1 LIMIT 1")
    fun getObserveActiveUser(): Flowable<UserEntityWithRelations>

    @Query("SELECT count(*) FROM user WHERE is_saved=1")
    fun getUserCount(): Single<Int>

    /**
     * Returns the first saved row in storage order, whether active or not.
     */
    @Query("SELECT * FROM user " +
            "WHERE is_saved=1 " +
            "Limit 1 OFFSET 0")
    fun getRememberedUser(): Single<UserEntityWithRelations?>

    @Transaction
    @Query("SELECT * FROM user " +
            "WHERE id=:userId LIMIT 1")
    fun getUser(userId: Long): Single<UserEntityWithRelations?>

    @Transaction
    @Query("SELECT * FROM user WHERE guid=:guid LIMIT 1")
    fun getUserByGuid(guid: String?): Single<UserEntityWithRelations?>

    /**
     * The number is matched with LIKE, so % and _ in it act as wildcards; a user with several
     * calling devices is found through any of them.
     */
    @Transaction
    @Query("SELECT * FROM user " +
            "INNER JOIN calling_device ON calling_device.user_id = user.id " +
            "WHERE calling_device.destination LIKE :number LIMIT 1")
    fun getUserByPhoneNumber(number: String?): Single<UserEntityWithRelations?>

    @Transaction
    @Query("SELECT * FROM user")
    fun getAllUsers(): Flowable<List<UserEntityWithRelations>>

    /**
     * Rows flagged pending_save lose is_saved and remember_me, so they drop out of the remembered
     * and saved counts.
     */
    @Query("UPDATE user SET is_saved=0,remember_me=0 WHERE pending_save=1 AND is_saved=1")
    fun removePending()

    /**
     * Writes avatarPath to temp_avatar_path of the user's row, only while its is_active flag
     * matches isActive.
     */
    @Query("UPDATE user SET temp_avatar_path=:avatarPath WHERE id=:userId AND is_active=:isActive")
    fun updateAvatar(userId: Long, isActive: Boolean, avatarPath: String?)

    @Query("UPDATE user SET is_active=1 WHERE  id=:userId")
    fun setActiveUser(userId: Long)

    @Query("UPDATE user SET is_active=0 WHERE is_active=1")
    fun resetCurrentUser()

    /**
     * Deletes only rows whose is_active is 1.
     */
    @Query("DELETE FROM user WHERE is_active=1")
    fun removeAllUsers()

    @Query("DELETE FROM user WHERE id=:id")
    fun removeUser(id: Long): Int

    @Delete
    fun removeUser(userEntity: UserEntity): Int

    /**
     * REPLACE removes any row with the same primary key before inserting, and the new row id is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addUser(entity: UserEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addUser(entities: List<UserEntity?>?): List<Long?>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUser(entity: UserEntity): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUser(entities: List<UserEntity?>?): Int

}
