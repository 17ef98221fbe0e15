package us.dorvobex.core.api

import us.dorvobex.core.models.Environment

/**
 * The backend environments the app can use and the one selected.
 */
interface IEnvironmentRepository {

    fun getCurrentEnvironment(): Environment

    fun setCurrentEnvironment(environment: Environment)

    fun getAvailableEnvironments(): List<Environment>
}
