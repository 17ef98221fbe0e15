/*
 * Declares reads and writes for contacts and phone_numbers, keyed by the local id, the server_id
 * or the owning user_id. Per-user contact lists come as a Flowable that follows table changes, and
 * single lookups come as a Single. Reading one contact's numbers blocks the calling thread.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.Number

/**
 * Room DAO for the contacts table and its phone_numbers (deleting a contact deletes its numbers).
 */
@Dao
interface ContactDao {
    @Query("SELECT * FROM contacts WHERE user_id = :userId")
    fun getContacts(userId: Long): Flowable<List<Contact>>

    /**
     * The Single fails with EmptyResultSetException when no row matches, rather than emitting
     * null.
     */
    @Query("SELECT * FROM contacts WHERE id = :id")
    fun getContact(id: Long): Single<Contact>

    @Query("SELECT * FROM contacts WHERE server_id = :serverId LIMIT 1")
    fun getContactByServerId(serverId: Long): Single<Contact>

    /**
     * Only contacts of the given user with at least one matching number are returned. The number
     * is matched with LIKE, so it acts as a pattern rather than a literal.
     */
    @Query("SELECT contacts.* FROM contacts INNER JOIN phone_numbers ON phone_numbers.contact_id = contacts.id WHERE contacts.user_id = :userId AND phone_numbers.number LIKE :number")
    fun searchContactByNumber(userId: Long, number: String?): Single<List<Contact>>

    @Query("SELECT * FROM phone_numbers WHERE contact_id = :contactId")
    fun getNumbers(contactId: Long): List<Number>

    /**
     * Reads the numbers of every contact of every user.
     */
    @Query("SELECT * FROM phone_numbers")
    fun getAllNumbers(): Single<List<Number>>

    @Insert
    fun addContact(contact: Contact): Long

    @Insert
    fun addContact(contacts: List<Contact>): List<Long>

    @Update
    fun updateContact(contact: Contact): Int

    @Update
    fun updateContact(contacts: List<Contact>): Int

    @Delete
    fun removeContact(contact: Contact): Int

    @Delete
    fun removeContact(contacts: List<Contact>): Int

    @Query("DELETE FROM contacts WHERE id = :id")
    fun removeContact(id: Long): Int

    @Query("DELETE FROM contacts WHERE user_id = :userId")
    fun removeAllContacts(userId: Long): Int

    @Insert
    fun addNumber(number: Number): Long

    @Insert
    fun addNumber(numbers: List<Number>): List<Long>

    @Update
    fun updateNumber(number: Number): Int

    @Update
    fun updateNumber(numbers: List<Number>): Int

    @Delete
    fun removeNumber(number: Number): Int

    @Delete
    fun removeNumber(numbers: List<Number>): Int

    @Query("DELETE FROM phone_numbers WHERE id = :id")
    fun removeNumber(id: Long): Int
}
