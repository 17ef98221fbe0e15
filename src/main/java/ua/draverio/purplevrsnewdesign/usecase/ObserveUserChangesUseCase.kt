package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.database.entity.UserSettingsEntity
import us.dorvobex.core.util.Logger

class ObserveUserChangesUseCase @Inject constructor(
		private val userRepository: IUserRepository,
		@WorkerQualifier private val workerScheduler: Scheduler,
		@ResultQualifier private val resultScheduler: Scheduler
) : UseCase<Long, UserEntity>(workerScheduler, resultScheduler) {

	companion object {
		const val TAG = "ObserveUserChanges"
	}

	override fun create(input: Long): Observable<UserEntity> {
		// combineLatest emits nothing until both the user and the settings source have emitted
		// once; after that, any change on either side re-emits. The same user instance gets the
		// latest settings attached.
		return Observable.combineLatest(getUser(input), getUserSettings(input), BiFunction<UserEntity, UserSettingsEntity, UserEntity> { u, u2 ->
			u.userSettings = u2
			u
		}).doOnNext {
			// fail the stream if the user has no guid and its settings could not be loaded
			if (it.guid == null && it.userSettings!!.userId == -1L)
				throw IllegalStateException("User not found. Maybe User was deleted.")
		}
	}

	/**
	 * Only the first user with a matching id is used. Any other users with that id are ignored.
	 */
	private fun getUser(userId: Long): Observable<UserEntity> = userRepository.getUsersList().map {
		// filter list and find an entity which user id equals requested user id
		val filtered = it.filter { it.id == userId }

		// if list is empty throw an exception
		if (filtered.isEmpty()) throw IllegalStateException("User not found")

		// else return first element of filtered list
		filtered[0]
	}.toObservable().onErrorReturn {
		// return empty UserEntity to detect that we couldn't get UserEntity from database
		UserEntity().apply {
			guid = null
			// An id of -1 marks that the user could not be loaded.
			id = -1
		}
	}.doOnNext {
		Logger.i(TAG, "ObserveUserChangesUseCase.getUser: changed")
	}

	private fun getUserSettings(userId: Long): Observable<UserSettingsEntity> = userRepository
			.observeUserSettings(userId)
			.map {
				// filter list and find an entity which user id equals requested user id
				val filtered = it.filter { it.userId == userId }

				// if list is empty throw an exception
				if (filtered.isEmpty()) throw IllegalStateException("User Settings not found")

				// else return first element of filtered list
				filtered[0]
			}.toObservable().onErrorReturn {
				// return empty UserSettingsEntity to detect that we couldn't get UserSettingsEntity from database
				UserSettingsEntity().apply {
					// A userId of -1 marks missing settings. The check in create relies on this
					// value.
					this.userId = -1
				}
			}.doOnNext {
				Logger.i(TAG, "ObserveUserChangesUseCase.getUserSettings: changed")
			}
}
