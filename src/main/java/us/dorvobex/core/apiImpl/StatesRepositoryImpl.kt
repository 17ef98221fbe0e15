package us.dorvobex.core.apiImpl

import us.dorvobex.core.api.IStatesRepository
import us.dorvobex.core.database.AppDatabase

/**
 * The list of states, kept in the database.
 */
class StatesRepositoryImpl(private val db: AppDatabase) : IStatesRepository
