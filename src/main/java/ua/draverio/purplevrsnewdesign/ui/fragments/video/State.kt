/*
 * Immutable data snapshot whose fields all have defaults, so State() alone is a valid value.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video

import ua.draverio.purplevrsnewdesign.model.PurpleMailItem

/**
 * userId -1 and empty strings mark unset fields; reply and add-contact default to allowed, and
 * isContactExists defaults to false.
 */
data class State(
    val userId: Long = -1,
    val mail: PurpleMailItem? = null,
    val senderName: String = "",
    val number: String = "",
    val typeId: Int = 0,
    val isContactExists: Boolean = false,
    val isReplyAllowed: Boolean = true,
    val isAddContactAllowed: Boolean = true,
    val date: String = ""
)
