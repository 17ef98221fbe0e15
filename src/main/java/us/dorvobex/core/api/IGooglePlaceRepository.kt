package us.dorvobex.core.api

/**
 * Places found through the map search, kept in the local database.
 */
interface IGooglePlaceRepository
