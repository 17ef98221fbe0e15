package ua.draverio.purplevrsnewdesign.util

/**
 * True when both lists hold the same elements, in any order; null when there is no other list.
 */
fun <T> List<T>.sameContentWith(other: List<T>?): Boolean? =
    other?.let { size == it.size && containsAll(it) && it.containsAll(this) }
