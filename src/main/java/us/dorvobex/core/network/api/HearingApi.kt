package us.dorvobex.core.network.api

/**
 * Numbers of hearing users' devices. No endpoint of it is called yet.
 */
interface HearingApi
