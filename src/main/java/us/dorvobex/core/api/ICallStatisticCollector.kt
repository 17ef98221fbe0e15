package us.dorvobex.core.api

/**
 * Collects the statistics of each connected call and sends them when the call ends.
 */
interface ICallStatisticCollector
