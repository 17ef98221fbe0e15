/*
 * Reads the device address book through ContentResolver and serves it as a contact data source,
 * while writes, favorites, number-table and blocked-number calls return empty lists, -1 or
 * completion without touching anything. Both read queries walk ContactsContract.Data rows, where
 * each row holds one piece of data for one contact. Rows are merged into one Contact per
 * LOOKUP_KEY: name rows fill the names, phone rows add numbers and photo rows set the avatar path.
 * Contacts left with no phone number are dropped, and searchContactByNumber reuses the full
 * listing and filters it in memory.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.Phone as StructuredPhone
import android.util.Log

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import us.dorvobex.core.api.IContactDataSource
import us.dorvobex.core.database.entity.BlockedNumberEntity
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.ContactWithNumbers
import us.dorvobex.core.util.NumberUtil

/**
 * Holds only a Context for its contentResolver and keeps no state between calls, so every read
 * queries the provider afresh.
 */
class DeviceContactsDataSource(
  private val mContext: Context,
) : IContactDataSource {
  /**
   * Emits one list and completes. The query is deferred until subscription and runs on the
   * subscribing thread, so each subscription re-reads the provider.
   */
  override fun getContactsAssembled(userId: Long): Observable<List<Contact>> {
    return Single.defer {
      Single.fromCallable {
        val contacts = mutableListOf<Contact>()
        val projection: Array<String> = arrayOf(
          ContactsContract.Data.LOOKUP_KEY,
          ContactsContract.Data._ID,
          ContactsContract.Data.MIMETYPE,
          ContactsContract.Data.PHOTO_URI,

          StructuredName.DISPLAY_NAME,
          StructuredName.GIVEN_NAME,
          StructuredName.FAMILY_NAME,

          StructuredPhone.NUMBER,
          StructuredPhone.TYPE,
          Photo.PHOTO
        )
        // No selection or sort order is given, so every Data row of every contact is read. A null
        // cursor yields an empty list rather than an error.
        mContext.contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, null, null, null)?.let { cursor ->
          val contactsMap = mutableMapOf<String, Contact>()
          val lookupKeyIndex = cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY)
          val contactIdIndex = cursor.getColumnIndex(ContactsContract.Data._ID)
          val mimeTypeIndex = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
          val firstNameIndex = cursor.getColumnIndex(StructuredName.GIVEN_NAME)
          val lastNameIndex = cursor.getColumnIndex(StructuredName.FAMILY_NAME)
          val photoIndex = cursor.getColumnIndex(ContactsContract.Data.PHOTO_URI)
          val numberIndex = cursor.getColumnIndex(StructuredPhone.NUMBER)
          val typeIndex = cursor.getColumnIndex(StructuredPhone.TYPE)
          val photoDataIndex = cursor.getColumnIndex(Photo.PHOTO)
          val displayNameIndex = cursor.getColumnIndex(StructuredName.DISPLAY_NAME)

          while (cursor.moveToNext()) {
            val lookupKey = cursor.getString(lookupKeyIndex)
            // One contact's rows may be spread anywhere in the cursor, so an existing entry is
            // extended rather than replaced; the put at the end of the loop stores newly created
            // entries.
            var contact = contactsMap[lookupKey]
            if (contact == null) {
              contact = Contact().apply {
                type = Contact.Type.DEVICE
                deviceContactId = lookupKey
              }
            }
            // MIMETYPE decides which projected columns are meaningful for this row; rows of any
            // other kind fall through to the empty else branch.
            when (val mimeType = cursor.getString(mimeTypeIndex)) {
              StructuredName.CONTENT_ITEM_TYPE -> {
                val firstName = cursor.getString(firstNameIndex)
                // Null name parts become empty strings; when a contact has several name rows, the
                // last one read wins.
                contact.firstName = firstName ?: ""
                val lastName = cursor.getString(lastNameIndex)
                contact.lastName = lastName ?: ""
              }
              StructuredPhone.CONTENT_ITEM_TYPE -> {
                cursor.getString(numberIndex)?.let {
                  // Numbers are stored in the form NumberUtil.unformatNumber returns, and
                  // duplicates are checked on that form, so two rows collapse only when they
                  // unformat to the same string.
                  val formatedString = NumberUtil.unformatNumber(it)
                  val number = us.dorvobex.core.database.entity.Number().apply {
                    number = formatedString
                    // Every device number gets this same fixed type id and description; the row's
                    // own TYPE column is not read.
                    typeID = 7
                    typeDescription = "Main"
                  }
                  if (contact.numbers != null) {
                    if (contact.numbers!!.any { it.number == formatedString }.not()) contact.numbers!!.add(number)
                  } else {
                    contact.numbers = mutableListOf(number)
                  }
                }
              }
              Photo.CONTENT_ITEM_TYPE -> {
                // A photo row whose PHOTO_URI is null sets avatarPath to null.
                contact.avatarPath = cursor.getString(photoIndex)
              }
              else -> {
              }
            }
            contactsMap[lookupKey] = contact
          }
          // Only contacts with at least one phone number are returned
          contactsMap.entries.toMutableSet().iterator().run {
            while (this.hasNext()) {
              val item = this.next().value
              if (item.numbers.isNullOrEmpty()) {
                this.remove()
              } else {
                contacts.add(item)
              }
            }
          }
          cursor.close()
        }
        return@fromCallable contacts.toList()
      }
    }.toObservable()
  }

  /**
   * Search and favorites always come back empty for device contacts.
   */
  override fun searchContacts(userId: Long, query: String, isFavorite: Boolean): Single<List<ContactWithNumbers>> {
    return Single.just(listOf())
  }

  override fun getFavoriteContactsAssembled(userId: Long): Observable<List<Contact>> {
    return Observable.just(ArrayList())
  }

  /**
   * Compares the caller's number to the stored unformatted strings with plain equality, so the
   * argument must already be in that form to match. first(ArrayList()) takes the single emitted
   * list, or an empty one if nothing is emitted. The non-empty filter guarantees the later !!
   * holds.
   */
  override fun searchContactByNumber(userId: Long, number: String): Single<List<Contact>> {
    return getContactsAssembled(userId).first(ArrayList())
      .map { contacts -> contacts.filter { !it.numbers.isNullOrEmpty() } }
      .flatMap { contacts ->
        Single.just(contacts.filter { contact -> contact.numbers!!.any { it.number == number } })
      }
      .doOnSuccess { contacts -> Log.d("DeviceContactsDataSource", "searchContactByNumber $number result: " + contacts.size) }
  }

  /**
   * These id lookups throw at call time, before any Single exists, so callers get a synchronous
   * exception rather than an onError.
   */
  override fun getContactByServerId(serverId: Long): Single<Contact> {
    throw UnsupportedOperationException()
  }

  override fun getContactAssembledByServerId(serverId: Long): Single<ContactWithNumbers> {
    throw UnsupportedOperationException()
  }

  override fun getContactAssembled(contactId: Long): Single<Contact> {
    throw UnsupportedOperationException()
  }

  /**
   * Uses the same row merging as getContactsAssembled, narrowed by a bound LOOKUP_KEY selection so
   * only that contact's rows are read.
   */
  override fun getContactAssembled(contactId: String): Single<Contact> {
    return Single.defer {
      Single.fromCallable {
        val contacts = mutableListOf<Contact>()
        val projection: Array<String> = arrayOf(
          ContactsContract.Data.LOOKUP_KEY,
          ContactsContract.Data._ID,
          ContactsContract.Data.MIMETYPE,
          ContactsContract.Data.PHOTO_URI,

          StructuredName.DISPLAY_NAME,
          StructuredName.GIVEN_NAME,
          StructuredName.FAMILY_NAME,

          StructuredPhone.NUMBER,
          StructuredPhone.TYPE,
          Photo.PHOTO
        )
        mContext.contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, "${ContactsContract.Data.LOOKUP_KEY} = ?", arrayOf(contactId), null)?.let { cursor ->
          val contactsMap = mutableMapOf<String, Contact>()
          val lookupKeyIndex = cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY)
          val contactIdIndex = cursor.getColumnIndex(ContactsContract.Data._ID)
          val mimeTypeIndex = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
          val firstNameIndex = cursor.getColumnIndex(StructuredName.GIVEN_NAME)
          val lastNameIndex = cursor.getColumnIndex(StructuredName.FAMILY_NAME)
          val photoIndex = cursor.getColumnIndex(ContactsContract.Data.PHOTO_URI)
          val numberIndex = cursor.getColumnIndex(StructuredPhone.NUMBER)
          val typeIndex = cursor.getColumnIndex(StructuredPhone.TYPE)
          val photoDataIndex = cursor.getColumnIndex(Photo.PHOTO)
          val displayNameIndex = cursor.getColumnIndex(StructuredName.DISPLAY_NAME)

          while (cursor.moveToNext()) {
            val lookupKey = cursor.getString(lookupKeyIndex)
            var contact = contactsMap[lookupKey]
            if (contact == null) {
              contact = Contact().apply {
                type = Contact.Type.DEVICE
                deviceContactId = lookupKey
              }
            }
            when (val mimeType = cursor.getString(mimeTypeIndex)) {
              StructuredName.CONTENT_ITEM_TYPE -> {
                val firstName = cursor.getString(firstNameIndex)
                contact.firstName = firstName ?: ""
                val lastName = cursor.getString(lastNameIndex)
                contact.lastName = lastName ?: ""
              }
              StructuredPhone.CONTENT_ITEM_TYPE -> {
                cursor.getString(numberIndex)?.let {
                  val formatedString = NumberUtil.unformatNumber(it)
                  val number = us.dorvobex.core.database.entity.Number().apply {
                    number = formatedString
                    typeID = 7
                    typeDescription = "Main"
                  }
                  if (contact.numbers != null) {
                    if (contact.numbers!!.any { it.number == formatedString }.not()) contact.numbers!!.add(number)
                  } else {
                    contact.numbers = mutableListOf(number)
                  }
                }
              }
              Photo.CONTENT_ITEM_TYPE -> {
                contact.avatarPath = cursor.getString(photoIndex)
              }
              else -> {
              }
            }
            contactsMap[lookupKey] = contact
          }
          // Only contacts with at least one phone number are returned
          contactsMap.entries.toMutableSet().iterator().run {
            while (this.hasNext()) {
              val item = this.next().value
              if (item.numbers.isNullOrEmpty()) {
                this.remove()
              } else {
                contacts.add(item)
              }
            }
          }
          cursor.close()
        }
        // Returns the first surviving contact. If the key matches nothing, the cursor is null or
        // the contact has no phone number, the list is empty and indexing throws
        // IndexOutOfBoundsException, which fromCallable delivers as the Single's error.
        return@fromCallable contacts[0]
      }
    }
  }

  /**
   * Contact writes leave the device address book untouched and return -1, an empty list or
   * completion.
   */
  override fun addContact(contact: Contact): Single<Long> {
    return Single.just(-1L)
  }

  override fun addContact(contacts: List<Contact>): Single<List<Long>> {
    return Single.just(listOf())
  }

  override fun updateContact(contact: Contact): Single<Long> {
    return Single.just(-1L)
  }

  override fun updateContact(contacts: List<Contact>): Single<Long> {
    return Single.just(-1L)
  }

  override fun removeContact(contactId: Long): Completable {
    return Completable.complete()
  }

  override fun removeContact(contact: Contact): Single<Long> {
    return Single.just(-1L)
  }

  override fun removeContact(contact: List<Contact>): Single<Long> {
    return Single.just(-1L)
  }

  override fun removeAllContacts(userId: Long): Single<Long> {
    return Single.just(-1L)
  }

  /**
   * Number-table calls likewise return empty or -1, except getNumber, which throws synchronously.
   */
  override fun getAllNumbers(): Single<List<us.dorvobex.core.database.entity.Number>> {
    return Single.just(listOf())
  }

  override fun getNumber(numberId: Long): Single<us.dorvobex.core.database.entity.Number> {
    throw UnsupportedOperationException()
  }

  override fun removeNumber(number: us.dorvobex.core.database.entity.Number): Single<Long> {
    return Single.just(-1L)
  }

  override fun removeNumber(numbers: List<us.dorvobex.core.database.entity.Number>): Single<Long> {
    return Single.just(-1L)
  }

  override fun removeNumber(numberId: Long): Completable {
    return Completable.complete()
  }

  override fun updateNumber(number: us.dorvobex.core.database.entity.Number): Single<Long> {
    return Single.just(-1L)
  }

  override fun updateNumber(numbers: List<us.dorvobex.core.database.entity.Number>): Single<Long> {
    return Single.just(-1L)
  }

  override fun addNumber(numberEntity: us.dorvobex.core.database.entity.Number): Single<Long> {
    return Single.just(-1L)
  }

  /**
   * Blocked numbers are not kept here: this Flowable completes without emitting, and the other
   * blocked-number calls return an empty list, -1 or completion.
   */
  override fun getBlockedNumbers(userId: Long): Flowable<List<BlockedNumberEntity>> {
    return Flowable.empty()
  }

  override fun getNotUpdatableBlockedNumbers(userId: Long): Single<List<BlockedNumberEntity>> {
    return Single.just(listOf())
  }

  override fun removeAllBlockedNumbers(userId: Long): Single<Long> {
    return Single.just(-1L)
  }

  override fun removeBlockedNumber(number: String): Completable {
    return Completable.complete()
  }

  override fun addBlockedNumber(entity: BlockedNumberEntity): Single<Long> {
    return Single.just(-1L)
  }

  override fun addBlockedNumber(entities: List<BlockedNumberEntity>): Single<List<Long>> {
    return Single.just(listOf())
  }
}
