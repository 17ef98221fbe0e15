/*
 * Declares the stored-user contract: users, their settings, and per-user records such as calling
 * devices, ten-digit numbers, V2V destinations, IM addresses, E911 addresses and prison info, most
 * looked up by a Long userLocalId. Reads return a Single for one result or a Flowable for updates
 * over time, and writes return Completable. Adds return Single<Long> or Single<List<Long>>. A
 * current user and remembered users are also tracked, with the current user chosen by local id.
 */
package us.dorvobex.core.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.CallingDeviceEntity
import us.dorvobex.core.database.entity.E911AddressEntity
import us.dorvobex.core.database.entity.IMAddressEntity
import us.dorvobex.core.database.entity.PrisonInfoEntity
import us.dorvobex.core.database.entity.TenDigitNumberEntity
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.database.entity.UserSettingsEntity
import us.dorvobex.core.database.entity.V2VDestinationEntity

/**
 * These suppressions silence KDoc inspections for the undocumented members below.
 */
@Suppress("KDocMissingDocumentation", "KDocUndocumentedPublicFunction", "KDocUndocumentedPrivateProperty")
interface IUserRepository {

    /**
     * getCurrentUser yields one value and completes, while observeCurrentUser is a Flowable that
     * can keep emitting.
     */
    fun getCurrentUser() : Single<UserEntity>

    fun observeCurrentUser() : Flowable<UserEntity>

    fun getUserCount() : Single<Int>

    fun getRememberedUserCount() : Single<Int>

    fun resetCurrentUser() : Completable

    fun setCurrentUser(userLocalId: Long) : Completable

    fun getStoredUser(guid: String) : Single<UserEntity>

    fun getRememberedUser() : Single<UserEntity>

    fun getRememberedUsers() : Single<List<UserEntity>>

    fun getUser(userLocalId: Long): Single<UserEntity>

    fun getUserByGuid(username: String): Single<UserEntity>

    fun getUsersList(): Flowable<List<UserEntity>>

    fun addUser(user: UserEntity): Single<Long>

    /**
     * updateUser has list and single-entity overloads; both only signal completion.
     */
    fun updateUser(users: List<UserEntity>): Completable

    fun updateUser(user: UserEntity): Completable

    fun updateUserInfo(assembledUser: UserEntity): Completable

    fun removeUser(user: UserEntity): Completable

    fun removePendingUsers(): Completable

    fun removeAll(): Completable

    fun addUserSettings(userSettings: UserSettingsEntity): Single<Long>

    fun updateUserSettings(userSettings: UserSettingsEntity): Completable

    /**
     * The settings type is nullable here, whereas observeUserSettings emits a List for the same
     * userLocalId.
     */
    fun getUserSettings(userLocalId: Long) : Single<UserSettingsEntity?>

    fun observeUserSettings(userLocalId: Long) : Flowable<List<UserSettingsEntity>>

    fun removeUserSettings(userSettings: UserSettingsEntity): Completable

    fun removeUserSettings(userLocalId: Long): Completable

    /**
     * Calling devices, ten-digit numbers, V2V destinations and IM addresses share one shape. Get
     * by userLocalId gives a Single List, and add takes a List and returns a Single List of Long.
     * Update and remove take Lists, and removeAll clears by userLocalId.
     */
    fun getCallingDevices(userLocalId: Long): Single<List<CallingDeviceEntity>>

    fun addCallingDevices(callingDevices: List<CallingDeviceEntity>): Single<List<Long>>

    fun updateCallingDevices(callingDevices: List<CallingDeviceEntity>): Completable

    fun removeCallingDevices(callingDevices: List<CallingDeviceEntity>): Completable

    fun removeAllCallingDevices(userLocalId: Long): Completable

    fun getTenDigitNumbers(userLocalId: Long): Single<List<TenDigitNumberEntity>>

    fun observeUserTenDigitNumbers(userLocalId: Long): Flowable<List<TenDigitNumberEntity>>

    /**
     * This overload takes no userLocalId.
     */
    fun observeUserTenDigitNumbers(): Flowable<List<TenDigitNumberEntity>>

    fun addTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): Single<List<Long>>

    fun updateTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): Completable

    fun removeTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): Completable

    fun removeAllTenDigitNumber(userLocalId: Long): Completable

    fun getV2VDestination(userLocalId: Long): Single<List<V2VDestinationEntity>>

    fun addV2VDestination(v2vDestinations: List<V2VDestinationEntity>): Single<List<Long>>

    fun updateV2VDestination(v2vDestinations: List<V2VDestinationEntity>): Completable

    fun removeV2VDestination(v2vDestinations: List<V2VDestinationEntity>): Completable

    fun removeAllV2VDestination(userLocalId: Long): Completable

    fun getIMAddress(userLocalId: Long): Single<List<IMAddressEntity>>

    fun addIMAddress(imAddresses: List<IMAddressEntity>): Single<List<Long>>

    fun updateIMAddress(imAddresses: List<IMAddressEntity>): Completable

    fun removeIMAddress(imAddresses: List<IMAddressEntity>): Completable

    fun removeAllIMAddress(userLocalId: Long): Completable

    /**
     * E911 addresses work on one entity rather than a list, and this result type is non-null.
     */
    fun getE911Address(userLocalId: Long): Single<E911AddressEntity>

    fun addE911Address(e911Address: E911AddressEntity): Single<Long>

    fun updateE911Address(e911Address: E911AddressEntity): Completable

    fun removeE911Address(e911Address: E911AddressEntity): Completable

    fun removeAllE911Address(userLocalId: Long): Completable

    /**
     * The prison info result type is nullable, unlike getE911Address.
     */
    fun getPrisonInfo(userLocalId: Long): Single<PrisonInfoEntity?>

    fun addPrisonInfo(prisonInfo: PrisonInfoEntity): Single<Long>

    fun updatePrisonInfo(prisonInfo: PrisonInfoEntity): Completable

    fun removePrisonInfo(prisonInfo: PrisonInfoEntity): Completable

    fun removeAllPrisonInfo(userLocalId: Long): Completable

    /**
     * Lookup by phone number has a nullable UserEntity result type, unlike getUserByGuid and
     * getStoredUser.
     */
    fun getUserByPhoneNumber(phoneNumber: String) : Single<UserEntity?>

}
