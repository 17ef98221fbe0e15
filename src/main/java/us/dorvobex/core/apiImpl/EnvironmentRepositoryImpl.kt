/*
 * Each method forwards to the supplied data source unchanged. Which environment is current, how a
 * selection is kept and which environments are offered therefore all depend on that data source.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.datasource.IEnvironmentDataSource
import us.dorvobex.core.models.Environment

/**
 * Reads and selects the environment through the data source the app supplies.
 */
class EnvironmentRepositoryImpl(
    private val context: Context,
    private val dataSource: IEnvironmentDataSource
) : IEnvironmentRepository {

    override fun getCurrentEnvironment(): Environment = dataSource.getCurrentEnvironment()

    override fun setCurrentEnvironment(environment: Environment) = dataSource.setCurrentEnvironment(environment)

    override fun getAvailableEnvironments(): List<Environment> = dataSource.getAvailableEnvironments()
}
