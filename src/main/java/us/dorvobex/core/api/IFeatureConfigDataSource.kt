package us.dorvobex.core.api

import io.reactivex.Single
import us.dorvobex.core.models.Environment

/**
 * Reads the feature configuration of an environment.
 */
interface IFeatureConfigDataSource {

    /**
     * The configuration could not be read, or holds no value for the feature.
     */
    class NotFoundException : Exception()

    fun allowedForUser(environment: Environment, featureName: String, username: String): Single<Boolean>

    fun isFeatureConfigExists(environment: Environment, featureName: String): Single<Boolean>

    fun getGlobalFeatureState(environment: Environment, featureName: String): Single<Boolean>
}
