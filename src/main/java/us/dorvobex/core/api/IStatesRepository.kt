package us.dorvobex.core.api

/**
 * The list of states, kept in the local database.
 */
interface IStatesRepository
