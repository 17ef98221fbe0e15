package us.dorvobex.core.network.api

/**
 * Choosing and ordering ten-digit numbers. No endpoint of it is called yet.
 */
interface TenDigitNumberApi
