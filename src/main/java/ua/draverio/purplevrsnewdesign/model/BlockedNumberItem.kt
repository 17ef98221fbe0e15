/*
 * Describes one blocked number linked to a user id, with an empty default name.
 */
package ua.draverio.purplevrsnewdesign.model

data class BlockedNumberItem(var id: Long, var userId: Long, var number: String, var name: String = "")
