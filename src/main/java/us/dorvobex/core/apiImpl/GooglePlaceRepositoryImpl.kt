package us.dorvobex.core.apiImpl

import us.dorvobex.core.api.IGooglePlaceRepository
import us.dorvobex.core.database.AppDatabase

/**
 * Places found through the map search, kept in the database.
 */
class GooglePlaceRepositoryImpl(private val db: AppDatabase) : IGooglePlaceRepository
