package ua.draverio.purplevrsnewdesign.ui.fragments.video

import ua.draverio.purplevrsnewdesign.model.PurpleMailItem

/**
 * Defaults describe an empty screen: userId -1 and null mail mean nothing is loaded yet, while
 * call-back and contact editing start enabled.
 */
internal data class State(
    val userId: Long = -1,
    val mail: PurpleMailItem? = null,
    val name: String = "",
    val number: String = "",
    val numberType: Int = 0,
    val isContactPresented: Boolean = false,
    val isCallBackEnabled: Boolean = true,
    val isEditContactEnabled: Boolean = true,
    val date: String = ""
)
