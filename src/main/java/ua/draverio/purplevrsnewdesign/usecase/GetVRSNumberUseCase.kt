/*
 * Resolves the current user's VRS number by chaining getCurrentUser, then that user's settings,
 * then the provider lookup keyed by viLanguage, with "" when it is missing.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Single

import javax.inject.Inject

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.datasource.IVRSNumberProvider

class GetVRSNumberUseCase @Inject constructor(
        private val vrsNumberProvider: IVRSNumberProvider,
        private val userRepo: IUserRepository
) {
    fun execute(): Single<String> {
        return userRepo.getCurrentUser().flatMap { userRepo.getUserSettings(it.id) }.map { vrsNumberProvider.getVRSNumber(it?.viLanguage ?: "") }
    }
}
