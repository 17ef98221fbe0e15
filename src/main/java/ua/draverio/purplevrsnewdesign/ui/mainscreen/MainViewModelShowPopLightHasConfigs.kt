package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.network.model.BulbUserConfig

private object MainViewModelShowPopLightHasConfigs : (List<BulbUserConfig>) -> Boolean {
    override fun invoke(it: List<BulbUserConfig>): Boolean {
        // True when at least one bulb config exists; an empty list gives false.
        return it.isNotEmpty()
    }
}
