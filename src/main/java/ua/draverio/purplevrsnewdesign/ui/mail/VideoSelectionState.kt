/*
 * Selected video's item id and list position, both defaulting to -1.
 */
package ua.draverio.purplevrsnewdesign.ui.mail

data class VideoSelectionState(
    var itemID: Int = -1,
    var position: Int = -1
)
