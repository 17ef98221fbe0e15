/*
 * Logs a user in through the remote user API and saves the returned account locally. create
 * validates the credentials and reads the saved user list. It refuses the attempt when the list is
 * full or already holds the typed username. It then posts a JSON login request and turns HTTP
 * failures into LoginException subclasses. A response that passes the platform and number checks
 * clears pending users, replaces any stale entry for the same account, and goes to
 * insertUserToRepo. That method writes the user and its related records one after another and then
 * reads the user back.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.nio.charset.Charset
import javax.inject.Inject
import retrofit2.HttpException
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.CallingDeviceEntityMapper
import us.dorvobex.core.mapper.E911AddressEntityMapper
import us.dorvobex.core.mapper.IMAddressEntityMapper
import us.dorvobex.core.mapper.PrisonInfoEntityMapper
import us.dorvobex.core.mapper.TenDigitNumberEntityMapper
import us.dorvobex.core.mapper.UserEntityMapper
import us.dorvobex.core.mapper.UserSettingsEntityMapper
import us.dorvobex.core.mapper.V2VDestinationEntityMapper
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.E911Address
import us.dorvobex.core.network.model.PrisonInfo
import us.dorvobex.core.network.model.VRSUser
import us.dorvobex.core.network.model.request.LoginRequest
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger

/**
 * Passes the two qualified schedulers to the UseCase base class together with the input and output
 * types.
 */
class LoginUseCase @Inject constructor(
    internal val appContext: Context,
    private val networkManager: INetworkManager,
    internal val userRepository: IUserRepository,
    internal val gson: Gson,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) :
    UseCase<LoginUseCase.Login.Params, UserEntity>(workerScheduler, resultScheduler) {

    companion object {
        const val TAG = "LoginUseCase"
    }

    /**
     * Limit on saved accounts: with 4 saved users a login goes ahead and brings the count to 5,
     * and with 5 saved users the next attempt is refused.
     */
    private val MAX_USERS_COUNT = 5

    sealed class Login {
        /**
         * nickname must be non-null by the time the user is stored, because the mapping step
         * force-unwraps it; the default empty string is accepted.
         */
        data class Params(
            val username: String,
            val password: String,
            val rememberMe: Boolean,
            val companyName: String?,
            val allowedUserPlatformName: List<String>,
            var nickname: String? = ""
        )
    }

    override fun create(input: Login.Params): Observable<UserEntity> {
        // The request is built once, before the stream runs, and includes this device's id.
        val request = LoginRequest(
            input.username,
            input.password,
            DeviceUtil.getDeviceId(appContext),
            input.companyName
        )

        // Starting from Single.just makes exceptions thrown inside doOnSuccess, such as validation
        // failures, reach the subscriber as stream errors instead of being thrown by create.
        return Single.just(input)
            .doOnSuccess { params -> validate(params) }
            .flatMap { userRepository.getUsersList().first(arrayListOf()) }
            .doOnSuccess { allUsers ->
                if (allUsers.size >= MAX_USERS_COUNT) {
                    throw LoginException(
                        appContext.getString(
                            R.string.max_saved_accounts
                        )
                    )
                }
                Logger.i(TAG, "check user list: ${allUsers.size}")
                allUsers.forEach {
                    Logger.i(TAG, "check user: $it")
                }
                // The typed username is compared without regard to case, so "Bob" matches a saved
                // "bob", and the error carries the saved entity.
                allUsers.firstOrNull {
                    it.userTypedUsername.equals(input.username, ignoreCase = true)
                }?.let { userEntity ->
                    throw UserExistsException(userEntity, appContext.getString(R.string.user_exists))
                }
            }
            .flatMap { allUsers ->
                networkManager.userApi.login(gson.toJson(request))
                    .onErrorResumeNext { throwable ->
                        if (throwable is HttpException) {
                            // Compared with HttpException.message(), which is the HTTP reason
                            // phrase, so only an exact phrase match reaches the migration branch.
                            val e9117 = "User must choose a number."
                            if (throwable.message() == e9117) {
                                // The error body carries the user with the numbers available for migration
                                val errorBody = throwable.response()!!.errorBody()!!.source()
                                // Requesting Long.MAX_VALUE loads the whole body into the buffer,
                                // and reading a clone leaves the original buffer unconsumed.
                                errorBody.request(Long.MAX_VALUE)
                                val errorBuffer = errorBody.buffer()
                                val tempVrsUser = gson.fromJson(
                                    errorBuffer.clone().readString(Charset.forName("UTF-8")),
                                    VRSUser::class.java
                                )
                                val numbers = tempVrsUser.convertiableTenDigitNumbers
                                // A null or empty list of convertible numbers gives
                                // NoNumbersForMigrationException; otherwise the numbers travel to
                                // the caller inside MigrationRequiredException.
                                return@onErrorResumeNext if (numbers.isNullOrEmpty()) {
                                    Single.error(NoNumbersForMigrationException(
                                        appContext.getString(
                                            R.string.no_numbers_for_migration
                                        )
                                    ))
                                } else {
                                    Single.error(MigrationRequiredException(numbers, throwable.message()))
                                }
                            }
                        }
                        // Every other HTTP failure becomes a LoginException carrying the reason
                        // phrase, and non-HTTP errors pass through unchanged.
                        if (throwable is HttpException) {
                            Single.error(LoginException(throwable.message()))
                        } else {
                            Single.error(throwable)
                        }
                    }
                    .doOnSuccess { vrsUser ->
                        if (input.allowedUserPlatformName.firstOrNull { it == vrsUser.platformName } == null) {
                            throw LoginException(vrsUser.username + "  is not a VRS user.")
                        }
                        val numbers = vrsUser.tenDigitNumbers
                        // An account returned without any ten-digit numbers is refused before
                        // anything is written locally.
                        if (numbers.isNullOrEmpty()) {
                            throw TenDigitNumberNotFoundException(
                                appContext.getString(
                                    R.string.alert_user_lost_number_msg
                                )
                            )
                        }
                    }
                    .doOnEvent { _, _ -> userRepository.removePendingUsers() }
                    .flatMap { vrsUser ->
                        // Drop a previously saved entry for the same account before storing the new one
                        for (user in allUsers) {
                            // Matches on the stored username, trimmed and lowercased, with null
                            // treated as empty: input "bob" matches a saved " Bob ". Only the
                            // first match is removed before returning.
                            if (input.username.trim().lowercase() == (user.username ?: "").trim()
                                    .lowercase()
                            ) {
                                // The removal completes first, and then the same vrsUser is
                                // emitted downstream.
                                return@flatMap userRepository.removeUser(user)
                                    .toSingleDefault(vrsUser)
                            }
                        }
                        Single.just(vrsUser)
                    }
                    .flatMap { vrsUser ->
                        val userEntity = UserEntityMapper().map(vrsUser)

                        userEntity.rememberMe = input.rememberMe
                        userEntity.isDeleted = false
                        userEntity.userTypedUsername = input.username
                        userEntity.userTypedPassword = input.password
                        userEntity.nickname = input.nickname!!
                        insertUserToRepo(userEntity, vrsUser)
                    }
            }
            .toObservable()
    }

    /**
     * Each step runs only after the previous one succeeds, and maps back to userId so the id
     * returned by addUser reaches every later insert. Missing lists become empty lists, and
     * missing E911 or prison data becomes a default object, so every category is still written.
     * The result is reread with getUser, so callers get the stored entity, not this in-memory one.
     */
    internal fun insertUserToRepo(userEntity: UserEntity, vrsUser: VRSUser): Single<UserEntity> {

        return userRepository.addUser(userEntity)
            .flatMap { userId ->
                userEntity.id = userId

                userRepository.addUserSettings(
                    UserSettingsEntityMapper(userId).map(vrsUser)
                )
                    .map { userId }
            }
            .flatMap { userId ->
                userRepository.addCallingDevices(
                    CallingDeviceEntityMapper(userId).map(
                        vrsUser.callingDevices
                            ?: mutableListOf()
                    ).toMutableList()
                )
                    .map { userId }
            }
            .flatMap { userId ->
                userRepository.addTenDigitNumber(
                    TenDigitNumberEntityMapper(userId).map(
                        vrsUser.tenDigitNumbers
                            ?: mutableListOf()
                    ).toMutableList()
                )
                    .map { userId }
            }
            .flatMap { userId ->
                userRepository.addE911Address(
                    E911AddressEntityMapper(userId).map(
                        vrsUser.e911Address
                            ?: E911Address()
                    )
                )
                    .map { userId }
            }
            .flatMap { userId ->
                userRepository.addPrisonInfo(
                    PrisonInfoEntityMapper(userId).map(
                        vrsUser.prisonInfo
                            ?: PrisonInfo()
                    )
                )
                    .map { userId }
            }
            .flatMap { userId ->
                userRepository.addV2VDestination(
                    V2VDestinationEntityMapper(userId).map(
                        vrsUser.v2vDestinations
                            ?: mutableListOf()
                    ).toMutableList()
                )
                    .map { userId }
            }
            .flatMap { userId ->
                userRepository.addIMAddress(
                    IMAddressEntityMapper(userId).map(
                        vrsUser.imAddresses
                            ?: mutableListOf()
                    ).toMutableList()
                )
                    .map { userId }
            }
            .flatMap { userId ->
                userRepository.getUser(userId)
            }
    }

    /**
     * Only empty strings are rejected, so a username made of spaces passes. The method either
     * throws or returns true, and create ignores the returned value.
     */
    private fun validate(input: Login.Params): Boolean {

        if (input.username.isEmpty() || input.password.isEmpty()) {
            throw CredentialsNotValidException(
                appContext.getString(R.string.empty_username_password)
            )
        }

        return true
    }

    /**
     * Every failure type below extends LoginException, so one catch of LoginException handles all
     * of them.
     */
    open class LoginException(msg: String = "") : Exception(msg)
    class WrongCredentialsException(
        val user: UserEntity,
        msg: String = ""
    ) : LoginException(msg)

    /**
     * Carries the saved entity that matched the typed username.
     */
    class UserExistsException(val user: UserEntity, val msg: String = "") : LoginException(msg)
    class CredentialsNotValidException(msg: String = "") : LoginException(msg)
    class SelfCertificateNeededException(userId: Long) : LoginException()
    open class TenDigitNumberNotFoundException(msg: String = "") : LoginException(msg)
    open class MaxAccountsReachedException(msg: String = "") : LoginException(msg)
    /**
     * numbers holds the convertible ten-digit numbers taken from the error body, and msg holds the
     * server's reason phrase.
     */
    open class MigrationRequiredException(val numbers: List<String>, msg: String = "") :
        LoginException(msg)

    open class NoNumbersForMigrationException(msg: String = "") : LoginException(msg)
}
