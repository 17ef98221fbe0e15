package us.dorvobex.core.apiImpl

import io.reactivex.Single
import us.dorvobex.core.api.IFeatureConfigDataSource
import us.dorvobex.core.api.IFeatureConfigRepository
import us.dorvobex.core.models.Environment

/**
 * A feature with no configuration takes the environment's default value. A configured feature is
 * on when it is on globally, or when the user is on its list of allowed users.
 */
class FeatureConfigRepositoryImpl(
    private val dataSource: IFeatureConfigDataSource
) : IFeatureConfigRepository {

    override fun getFeatureState(environment: Environment, featureName: String, username: String?): Single<Boolean> {
        val defaultValue = environment.featureConfigDefaultValues[featureName] ?: false
        return dataSource.isFeatureConfigExists(environment, featureName)
            .flatMap { exists ->
                if (!exists) {
                    Single.just(defaultValue)
                } else {
                    dataSource.getGlobalFeatureState(environment, featureName)
                        .onErrorReturnItem(false)
                        .flatMap { global ->
                            if (global || username == null) Single.just(global)
                            else dataSource.allowedForUser(environment, featureName, username)
                        }
                }
            }
            .onErrorResumeNext { error: Throwable ->
                if (error is IFeatureConfigDataSource.NotFoundException) Single.just(defaultValue)
                else Single.error(error)
            }
    }
}
