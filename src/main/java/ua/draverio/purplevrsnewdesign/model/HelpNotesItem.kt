/*
 * Holds one help note's content, name and purpose, with Spanish variants; every field defaults to
 * empty.
 */
package ua.draverio.purplevrsnewdesign.model

data class HelpNotesItem(
    val content: String = "",
    val contentSpanish: String = "",
    val messageType: String = "",
    val name: String = "",
    val nameSpanish: String = "",
    val purpose: String = ""
)
