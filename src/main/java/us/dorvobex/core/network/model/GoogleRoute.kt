package us.dorvobex.core.network.model

/**
 * One route of a Google Directions reply; none of its fields are read.
 */
class GoogleRoute
