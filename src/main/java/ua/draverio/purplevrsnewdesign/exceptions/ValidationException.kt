/*
 * Exception carrying an integer resourceMessage value, 0 when none is given.
 */
package ua.draverio.purplevrsnewdesign.exceptions

class ValidationException(val resourceMessage: Int = 0) : Exception()
