/*
 * Checked exception that carries nothing but its message text.
 */
package us.dorvobex.core.api

class TooManyCallsException(message: String) : Exception(message)
