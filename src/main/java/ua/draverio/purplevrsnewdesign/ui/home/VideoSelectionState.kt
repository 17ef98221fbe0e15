/*
 * Mutable holder of a selected position and its list, defaulting to -1 and null.
 */
package ua.draverio.purplevrsnewdesign.ui.home

data class VideoSelectionState(var position: Int = -1, var selectedList: SelectedList? = null)
