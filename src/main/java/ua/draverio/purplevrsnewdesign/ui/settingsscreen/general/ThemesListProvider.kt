/*
 * Builds the theme names for selection from the app_themes string array, shortening and
 * relabelling it when labs mode is off, and emits them as a Single.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import android.content.res.Resources
import io.reactivex.Single
import ua.draverio.purplevrsnewdesign.R

class ThemesListProvider(private val resources: Resources,
                         private val viewModel: GeneralSettingsViewModel)
    : (Boolean) -> Single<List<String>> {

    override fun invoke(labsMode: Boolean): Single<List<String>> {
        val themes = resources.getStringArray(R.array.app_themes).toMutableList()
        if (!labsMode) {
            // Without labs mode the last entry is removed and index 2 gets the high_contrast
            // label, so at least three entries must remain or this throws.
            themes.remove(themes.last())
            themes[2] = viewModel.appContext.resources.getString(R.string.high_contrast)
        }

        return Single.just(themes)
    }
}
