/*
 * Exposes the app database's user-related DAOs through the repository interface, wrapping each DAO
 * call in an RxJava Single, Completable or Flowable. Reads that return users pass each emitted row
 * through assemble() before handing it on. Writes sit inside fromAction or fromCallable, so no
 * database work happens until something subscribes, and DAO exceptions reach the subscriber as
 * onError. The update methods for calling devices, E911 address, IM addresses, prison info,
 * ten-digit numbers and V2V destinations first read what is stored for the user, then pick update
 * or insert. updateUserInfo instead clears and refills all seven detail tables of one user inside
 * a single database transaction.
 */
package us.dorvobex.core.apiImpl

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.AppDatabase
import us.dorvobex.core.database.entity.CallingDeviceEntity
import us.dorvobex.core.database.entity.E911AddressEntity
import us.dorvobex.core.database.entity.IMAddressEntity
import us.dorvobex.core.database.entity.PrisonInfoEntity
import us.dorvobex.core.database.entity.TenDigitNumberEntity
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.database.entity.UserSettingsEntity
import us.dorvobex.core.database.entity.V2VDestinationEntity

/**
 * User data repository implementation.
 */
class UserRepositoryImpl(private val db: AppDatabase) : IUserRepository {

    /**
     * Get vPhone user.
     */
    override fun getUser(userLocalId: Long): Single<UserEntity> {
        // The DAO's Single is mapped through assemble(), so the caller only ever sees assembled
        // users; an error from the query passes through map untouched.
        return db.userDao.getUser(userLocalId)
                .map { it.assemble() }
    }

    /**
     * Get active vPhone user.
     */
    override fun getCurrentUser(): Single<UserEntity> {
        return db.userDao.getActiveUser()
                .map { it.assemble() }
    }

    /**
     * Observe active vPhone user.
     */
    override fun observeCurrentUser(): Flowable<UserEntity> {
        // Each emission of the DAO's Flowable is assembled on its own, so every new emission
        // yields a freshly assembled user.
        return db.userDao.getObserveActiveUser()
                .map { it.assemble() }
    }

    /**
     * Get remembered vPhone user.
     */
    override fun getRememberedUser(): Single<UserEntity> {
        return db.userDao.getRememberedUser()
                .map { it.assemble() }
    }

    /**
     * Get a list of vPhone users to remember.
     */
    override fun getRememberedUsers(): Single<List<UserEntity>> {
        // Every element of the emitted list is assembled in order; an empty list stays empty.
        return db.userDao.getRememberedUsers()
                .map { users -> users.map { it.assemble() } }
    }

    /**
     * Set Active vPhone user.
     */
    override fun setCurrentUser(userLocalId: Long): Completable {
        // The DAO call runs only at subscription, so calling this method without subscribing
        // changes nothing.
        return Completable.fromAction { db.userDao.setActiveUser(userLocalId) }
    }

    /**
     * Reset current vPhone user.
     */
    override fun resetCurrentUser(): Completable {
        return Completable.fromAction { db.userDao.resetCurrentUser() }
    }

    /**
     * Observes all vPhone users.
     */
    override fun getUsersList(): Flowable<List<UserEntity>> {
        // Same per-element assembly as getRememberedUsers, but applied to each list the Flowable
        // emits.
        return db.userDao.getAllUsers().map { users -> users.map { it.assemble() } }
    }

    /**
     * Remove vPhone user.
     */
    override fun removeUser(user: UserEntity): Completable {
        return Completable.fromAction { db.userDao.removeUser(user) }
    }

    /**
     * Get user by GUID.
     */
    override fun getUserByGuid(username: String): Single<UserEntity> {
        // getStoredUser runs this same DAO query, so both methods give the same result for the
        // same string.
        return db.userDao.getUserByGuid(username)
                .map { it.assemble() }
    }

    /**
     * Insert user.
     */
    override fun addUser(user: UserEntity): Single<Long> {
        return Single.fromCallable {
            // Runs the insert at subscription and emits the Long the DAO returns for it.
            db.userDao.addUser(user)
        }
    }

    /**
     * Update user.
     */
    override fun updateUser(user: UserEntity): Completable {
        return Completable.fromAction {
            // The user row is written before its settings; when userSettings is null, only the
            // user row changes.
            db.userDao.updateUser(user)
            // The settings live in their own table; callers change them on the user they save.
            user.userSettings?.let { db.userSettingsDao.updateUserSettings(it) }
        }
    }

    /**
     * Update users.
     */
    override fun updateUser(users: List<UserEntity>): Completable {
        return Completable.fromAction {
            // Only the user rows are passed to the DAO; unlike the single-user overload, settings
            // attached to these users are not written.
            db.userDao.updateUser(users)
        }
    }

    /**
     * Get stored user.
     */
    override fun getStoredUser(guid: String): Single<UserEntity> {
        return db.userDao.getUserByGuid(guid)
                .map { it.assemble() }
    }

    /**
     * get stored user count.
     */
    override fun getUserCount(): Single<Int> {
        return db.userDao.getUserCount()
    }

    /**
     * get remembered user count.
     */
    override fun getRememberedUserCount(): Single<Int> {
        return db.userDao.getRememberedUserCount()
    }

    /**
     * Observe UserSettings.
     */
    override fun observeUserSettings(userLocalId: Long): Flowable<List<UserSettingsEntity>> {
        return db.userSettingsDao.observeUserSettings(userLocalId)
    }

    /**
     * Get User Settings.
     */
    override fun getUserSettings(userLocalId: Long): Single<UserSettingsEntity?> {
        // The Single's value type is nullable, so callers must handle a user with no stored
        // settings.
        return db.userSettingsDao.getUserSettingsAsync(userLocalId)
    }

    /**
     * Add User Settings.
     */
    override fun addUserSettings(userSettings: UserSettingsEntity): Single<Long> {
        return Single.fromCallable { db.userSettingsDao.addUserSettings(userSettings) }
    }

    /**
     * Update User Setting.
     */
    override fun updateUserSettings(userSettings: UserSettingsEntity): Completable {
        return Completable.fromAction {
            db.userSettingsDao.updateUserSettings(userSettings)
        }
    }

    /**
     * Get CallingDevices.
     */
    override fun getCallingDevices(userLocalId: Long): Single<List<CallingDeviceEntity>> {
        return db.callingDevicesDao.getCallingDevicesAsync(userLocalId)
    }

    /**
     * Add CallingDevices.
     */
    override fun addCallingDevices(callingDevices: List<CallingDeviceEntity>): Single<List<Long>> {
        return Single.fromCallable { db.callingDevicesDao.addCallingDevices(callingDevices) }
    }

    /**
     * Update CallingDevices, inserting them when the user has none stored yet.
     */
    override fun updateCallingDevices(callingDevices: List<CallingDeviceEntity>): Completable {
        // defer postpones the existence check until subscription, and every new subscription
        // checks again.
        return Completable.defer {
            var completable = Completable.complete()
            // An empty list completes at once without touching the database, because no user id
            // can be read from it.
            if (callingDevices.isEmpty()) {
                completable
            } else {
                // Only the first element's userId is used. With three devices of user 7, for
                // example, the query looks only at user 7; if it returns any rows, all three go to
                // update, otherwise all three are inserted.
                val userId = callingDevices[0].userId
                if (db.callingDevicesDao.getCallingDevices(userId).isNotEmpty()) {
                    // Merging with an already complete Completable makes the result finish when
                    // the chosen write finishes, and fail if that write fails.
                    completable = completable.mergeWith(Completable.fromAction { db.callingDevicesDao.updateCallingDevice(callingDevices) })
                } else {
                    completable = completable.mergeWith(Completable.fromAction { db.callingDevicesDao.addCallingDevices(callingDevices) })
                }
            }
            completable
        }
    }

    /**
     * Get E911Address.
     */
    override fun getE911Address(userLocalId: Long): Single<E911AddressEntity> {
        return db.e911AddressDao.getE911AddressAsync(userLocalId)
    }

    /**
     * Add E911Address.
     */
    override fun addE911Address(e911Address: E911AddressEntity): Single<Long> {
        return Single.fromCallable { db.e911AddressDao.addE911Address(e911Address) }
    }

    /**
     * Update E911Address, inserting it when the user has none stored yet.
     */
    override fun updateE911Address(e911Address: E911AddressEntity): Completable {
        return Completable.defer {
            var completable = Completable.complete()
            // A null result from the lookup means nothing is stored for this user, so the address
            // is inserted rather than updated.
            if (db.e911AddressDao.getE911Address(e911Address.userId) != null) {
                completable = completable.mergeWith(Completable.fromAction { db.e911AddressDao.updateE911Address(e911Address) })
            } else {
                completable = completable.mergeWith(Completable.fromAction { db.e911AddressDao.addE911Address(e911Address) })
            }
            completable
        }

    }

    /**
     * Get IMAddress.
     */
    override fun getIMAddress(userLocalId: Long): Single<List<IMAddressEntity>> {
        return db.imAddressDao.getIMAddressAsync(userLocalId)
    }

    /**
     * Add IMAddress.
     */
    override fun addIMAddress(imAddresses: List<IMAddressEntity>): Single<List<Long>> {
        return Single.fromCallable { db.imAddressDao.addIMAddress(imAddresses) }
    }

    /**
     * Update IMAddress, inserting them when the user has none stored yet.
     */
    override fun updateIMAddress(imAddresses: List<IMAddressEntity>): Completable {
        return Completable.defer {
            var completable = Completable.complete()
            // Mirrors updateCallingDevices: an empty list completes without any database access.
            if (imAddresses.isEmpty()) {
                completable
            } else {
                val userId = imAddresses[0].userId
                // The choice depends only on whether the first entry's user already has IM
                // addresses; the whole list then takes the same path.
                if (db.imAddressDao.getIMAddress(userId).isNotEmpty()) {
                    completable = completable.mergeWith(Completable.fromAction { db.imAddressDao.updateIMAddress(imAddresses) })
                } else {
                    completable = completable.mergeWith(Completable.fromAction { db.imAddressDao.addIMAddress(imAddresses) })
                }
                completable
            }
        }
    }

    /**
     * Get PrisonInfo.
     */
    override fun getPrisonInfo(userLocalId: Long): Single<PrisonInfoEntity?> {
        return db.prisonInfoDao.getPrisonInfoAsync(userLocalId)
    }

    /**
     * Add PrisonInfo.
     */
    override fun addPrisonInfo(prisonInfo: PrisonInfoEntity): Single<Long> {
        return Single.fromCallable { db.prisonInfoDao.addPrisonInfo(prisonInfo) }
    }

    /**
     * Update PrisonInfo, inserting it when the user has none stored yet.
     */
    override fun updatePrisonInfo(prisonInfo: PrisonInfoEntity): Completable {

        return Completable.defer {
            var completable = Completable.complete()
            // A stored row for prisonInfo.userId selects update; a null lookup selects insert.
            if (db.prisonInfoDao.getPrisonInfo(prisonInfo.userId) != null) {
                completable = completable.mergeWith(Completable.fromAction { db.prisonInfoDao.updatePrisonInfo(prisonInfo) })
            } else {
                completable = completable.mergeWith(Completable.fromAction { db.prisonInfoDao.addPrisonInfo(prisonInfo) })
            }
            completable
        }
    }

    /**
     * observer user ten digit number.
     */
    override fun observeUserTenDigitNumbers(): Flowable<List<TenDigitNumberEntity>> {
        return db.tenDigitNumberDao.observeUserTenDigitNumber()
    }

    /**
     * observer user ten digit number by id.
     */
    override fun observeUserTenDigitNumbers(userLocalId: Long): Flowable<List<TenDigitNumberEntity>> {
        return db.tenDigitNumberDao.observeUserTenDigitNumber(userLocalId)
    }

    /**
     * Get TenDigitNumber.
     */
    override fun getTenDigitNumbers(userLocalId: Long): Single<List<TenDigitNumberEntity>> {
        return db.tenDigitNumberDao.getTenDigitNumberAsync(userLocalId)
    }

    /**
     * Add TenDigitNumber.
     */
    override fun addTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): Single<List<Long>> {
        return Single.fromCallable { db.tenDigitNumberDao.addTenDigitNumber(tenDigitNumbers) }
    }

    /**
     * Update TenDigitNumber, inserting them when the user has none stored yet.
     */
    override fun updateTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): Completable {
        return Completable.defer {

            var completable = Completable.complete()
            // An empty list has no userId to check, so the method completes with no write.
            if (tenDigitNumbers.isEmpty()) {
                completable
            } else {
                val userId = tenDigitNumbers[0].userId
                // Any stored ten-digit number for the first entry's user sends the whole list to
                // update; none sends it to insert.
                if (db.tenDigitNumberDao.getTenDigitNumber(userId).isNotEmpty()) {
                    completable = completable.mergeWith(Completable.fromAction { db.tenDigitNumberDao.updateTenDigitNumber(tenDigitNumbers) })
                } else {
                    completable = completable.mergeWith(Completable.fromAction { db.tenDigitNumberDao.addTenDigitNumber(tenDigitNumbers) })
                }
            }
            completable
        }
    }

    /**
     * Get V2VDestination.
     */
    override fun getV2VDestination(userLocalId: Long): Single<List<V2VDestinationEntity>> {
        return db.v2VDastinationDao.getV2VDastinationAsync(userLocalId)
    }

    /**
     * Add V2VDestination.
     */
    override fun addV2VDestination(v2vDestination: List<V2VDestinationEntity>): Single<List<Long>> {
        return Single.fromCallable { db.v2VDastinationDao.addV2VDastination(v2vDestination) }
    }

    /**
     * Update V2VDestination, inserting them when the user has none stored yet.
     */
    override fun updateV2VDestination(v2vDestinations: List<V2VDestinationEntity>): Completable {
        return Completable.defer {

            var completable = Completable.complete()

            // Same pattern as the other list updates: empty input completes right away.
            if (v2vDestinations.isEmpty()) {
                completable
            } else {
                val userId = v2vDestinations[0].userId
                // Existing V2V destinations for the first entry's user select update for the whole
                // list; none selects insert.
                if (db.v2VDastinationDao.getV2VDastination(userId).isNotEmpty()) {
                    completable = completable.mergeWith(Completable.fromAction { db.v2VDastinationDao.updateV2VDastination(v2vDestinations) })
                } else {
                    completable = completable.mergeWith(Completable.fromAction { db.v2VDastinationDao.addV2VDastination(v2vDestinations) })
                }
            }
            completable
        }
    }

    /**
     * Update User with assembled information.
     * Replaces all stored details of the user in a single transaction.
     */
    override fun updateUserInfo(assembledUser: UserEntity): Completable {

        return Completable.defer {
            Completable.fromAction {

                // Room's runInTransaction commits only if the block returns normally; an exception
                // rolls back every delete and insert below and then reaches the subscriber as
                // onError.
                db.runInTransaction(Runnable {
                    val userId = assembledUser.id
                    // All seven detail tables are cleared for this user id before anything is
                    // inserted, so the stored details end up matching assembledUser exactly. The
                    // user row itself is not written here.
                    db.userSettingsDao.removeUserSettings(userId)
                    db.tenDigitNumberDao.removeTenDigitNumber(userId)
                    db.e911AddressDao.removeE911Address(userId)
                    db.callingDevicesDao.removeCallingDevices(userId)
                    db.prisonInfoDao.removePrisonInfo(userId)
                    db.v2VDastinationDao.removeV2VDastination(userId)
                    db.imAddressDao.removeIMAddress(userId)

                    // userSettings, tenDigitNumbers, e911Address, callingDevices, prisonInfo and
                    // v2VDestinations must all be non-null. If any is null, the !! throws and the
                    // transaction rolls back, so the deletes above are undone too.
                    db.userSettingsDao.addUserSettings(assembledUser.userSettings!!)
                    db.tenDigitNumberDao.addTenDigitNumber(assembledUser.tenDigitNumbers!!)
                    db.e911AddressDao.addE911Address(assembledUser.e911Address!!)
                    db.callingDevicesDao.addCallingDevices(assembledUser.callingDevices!!)
                    db.prisonInfoDao.addPrisonInfo(assembledUser.prisonInfo!!)
                    db.v2VDastinationDao.addV2VDastination(assembledUser.v2VDestinations!!)
                    // A null imAddresses becomes an empty list, so the user simply ends with no IM
                    // addresses instead of the call failing.
                    db.imAddressDao.addIMAddress(assembledUser.imAddresses ?: arrayListOf())
                })
            }
        }
    }

    /**
     * Deletes through the DAO's removeAllUsers at subscription time; the detail tables are not
     * touched here.
     */
    override fun removeAll(): Completable {
        return Completable.fromAction { db.userDao.removeAllUsers() }
    }

    /**
     * The DAO's removePending decides which users count as pending; this method only defers that
     * call until subscription.
     */
    override fun removePendingUsers(): Completable {
        return Completable.fromAction { db.userDao.removePending() }
    }

    override fun getUserByPhoneNumber(phoneNumber: String): Single<UserEntity?> {
        // The DAO's result is mapped through assemble() just like the other user lookups.
        return db.userDao.getUserByPhoneNumber(phoneNumber).map { it.assemble() }
    }

    /**
     * This overload deletes the given settings entity, while the next one deletes by user id.
     */
    override fun removeUserSettings(userSettings: UserSettingsEntity): Completable {
        return Completable.fromAction { db.userSettingsDao.removeUserSettings(userSettings) }
    }

    override fun removeUserSettings(userLocalId: Long): Completable {
        return Completable.fromAction { db.userSettingsDao.removeUserSettings(userLocalId) }
    }

    override fun removeCallingDevices(callingDevices: List<CallingDeviceEntity>): Completable {
        return Completable.fromAction { db.callingDevicesDao.removeCallingDevices(callingDevices) }
    }

    /**
     * The removeAll variants pass the user id to the DAO, while the plain remove methods pass the
     * given entities.
     */
    override fun removeAllCallingDevices(userLocalId: Long): Completable {
        return Completable.fromAction { db.callingDevicesDao.removeCallingDevices(userLocalId) }
    }

    override fun removeE911Address(e911Address: E911AddressEntity): Completable {
        return Completable.fromAction { db.e911AddressDao.removeE911Address(e911Address) }
    }

    override fun removeAllE911Address(userLocalId: Long): Completable {
        // Deletes by user id instead of by the given entity, unlike removeE911Address.
        return Completable.fromAction { db.e911AddressDao.removeE911Address(userLocalId) }
    }

    override fun removeIMAddress(imAddresses: List<IMAddressEntity>): Completable {
        return Completable.fromAction { db.imAddressDao.removeIMAddress(imAddresses) }
    }

    override fun removeAllIMAddress(userLocalId: Long): Completable {
        // Deletes by user id through the same DAO method that updateUserInfo uses to clear IM
        // addresses.
        return Completable.fromAction { db.imAddressDao.removeIMAddress(userLocalId) }
    }

    override fun removePrisonInfo(prisonInfo: PrisonInfoEntity): Completable {
        return Completable.fromAction { db.prisonInfoDao.removePrisonInfo(prisonInfo) }
    }

    override fun removeAllPrisonInfo(userLocalId: Long): Completable {
        // Removes prison info by user id, which is the same call that updateUserInfo makes before
        // inserting new data.
        return Completable.fromAction { db.prisonInfoDao.removePrisonInfo(userLocalId) }
    }

    override fun removeTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): Completable {
        return Completable.fromAction { db.tenDigitNumberDao.removeTenDigitNumber(tenDigitNumbers) }
    }

    override fun removeAllTenDigitNumber(userLocalId: Long): Completable {
        // Removes ten-digit numbers by user id rather than by the entities passed to
        // removeTenDigitNumber.
        return Completable.fromAction { db.tenDigitNumberDao.removeTenDigitNumber(userLocalId) }
    }

    override fun removeV2VDestination(v2vDestinations: List<V2VDestinationEntity>): Completable {
        return Completable.fromAction { db.v2VDastinationDao.removeV2VDastination(v2vDestinations) }
    }

    override fun removeAllV2VDestination(userLocalId: Long): Completable {
        // Removes V2V destinations by user id, matching the clearing step in updateUserInfo.
        return Completable.fromAction { db.v2VDastinationDao.removeV2VDastination(userLocalId) }
    }

}
