package ua.draverio.purplevrsnewdesign.util

import android.content.res.Resources
import ua.draverio.purplevrsnewdesign.R

/**
 * Theme names for the picker; outside labs mode the last entry is dropped and index 2 reads
 * "high contrast".
 */
fun getThemesList(resources: Resources, isLabsMode: Boolean): List<String> {
    val themes = resources.getStringArray(R.array.app_themes).toMutableList()
    if (!isLabsMode) {
        themes.removeAt(themes.lastIndex)
        themes[2] = resources.getString(R.string.high_contrast)
    }
    return themes
}
