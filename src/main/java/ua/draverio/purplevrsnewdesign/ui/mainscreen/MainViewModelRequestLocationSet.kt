package ua.draverio.purplevrsnewdesign.ui.mainscreen

import ua.draverio.purplevrsnewdesign.model.GooglePlace
import ua.draverio.purplevrsnewdesign.util.LocationUtil

private object MainViewModelRequestLocationSet : (GooglePlace.Location) -> Unit {
    override fun invoke(location: GooglePlace.Location) {
        // Stores the place's location in the shared LocationUtil instance, replacing any previous
        // location.
        LocationUtil
            .getInstance()
            .setLocation(location)
    }
}
