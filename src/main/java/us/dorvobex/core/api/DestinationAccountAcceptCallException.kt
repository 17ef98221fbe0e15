/*
 * An exception that carries only a message, with no extra fields or cause.
 */
package us.dorvobex.core.api

class DestinationAccountAcceptCallException(message: String) : Exception(message)
