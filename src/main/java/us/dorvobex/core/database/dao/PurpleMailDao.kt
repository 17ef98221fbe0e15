/*
 * Declares the queries Room implements for a user's purple_mail rows: a live list and a live
 * unread count keyed by user id, a one-shot lookup by server id, single-row and whole-user
 * deletes, a batch insert, and an update matched by id.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.PurpleMail

/**
 * Room DAO for the purple_mail (video mail) table, newest mail first.
 */
@Dao
interface PurpleMailDao {
    @Query("SELECT * FROM purple_mail WHERE user_id = :userId ORDER BY unformatted_date DESC")
    fun getMessages(userId: Long): Flowable<List<PurpleMail>>

    @Query("SELECT count(*) FROM purple_mail WHERE user_id = :userId AND is_read = 0")
    fun getUnreadMessagesCount(userId: Long): Flowable<Int>

    /**
     * Errors with EmptyResultSetException when no row matches. There is no ORDER BY, so which of
     * several matching rows comes back is not fixed.
     */
    @Query("SELECT * FROM purple_mail WHERE server_id = :serverId LIMIT 1")
    fun getPurpleMailByServerId(serverId: Long): Single<PurpleMail>

    @Query("DELETE FROM purple_mail WHERE id = :id")
    fun removeMessage(id: Long): Int

    @Query("DELETE FROM purple_mail WHERE user_id = :userId")
    fun removeAllMessages(userId: Long): Int

    @Insert
    fun addMessages(messages: List<PurpleMail>): List<Long>

    @Update
    fun updateMessage(message: PurpleMail): Int
}
