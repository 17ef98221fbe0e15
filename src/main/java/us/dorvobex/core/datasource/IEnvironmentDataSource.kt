package us.dorvobex.core.datasource

import us.dorvobex.core.models.Environment

/**
 * The backend environments the app knows and the one in use.
 */
interface IEnvironmentDataSource {

    fun getCurrentEnvironment(): Environment

    fun setCurrentEnvironment(environment: Environment)

    fun getAvailableEnvironments(): MutableList<Environment>

    fun setAvailableEnvironments(environments: List<Environment>)

    fun setEnvironmentByCode(code: String)
}
