package us.dorvobex.core.api

import io.reactivex.Single
import us.dorvobex.core.models.Environment

/**
 * Whether a feature is on in an environment, for everyone or for the given user.
 */
interface IFeatureConfigRepository {

    fun getFeatureState(environment: Environment, featureName: String, username: String?): Single<Boolean>
}
