package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

private object MainViewModelShowPopLightError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Logs and swallows the error; the feature state is left unchanged.
        Logger.e("Main.VM", "showPopLightFeatureState: ", e)
    }
}
