/*
 * Checked exception that carries nothing but its message text.
 */
package us.dorvobex.core.api

class IncomingCallHandlerException(message: String) : Exception(message)
