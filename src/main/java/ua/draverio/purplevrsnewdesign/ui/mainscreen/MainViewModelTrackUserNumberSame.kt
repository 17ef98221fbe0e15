package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair

import us.dorvobex.core.models.sip.RegistrationEvent

private object MainViewModelTrackUserNumberSame : (Pair<String, RegistrationEvent>, Pair<String, RegistrationEvent>) -> Boolean {
    override fun invoke(
        old: Pair<String, RegistrationEvent>,
        new: Pair<String, RegistrationEvent>
    ): Boolean {
        // Equal number and event mean no change, so duplicates are suppressed downstream.
        return (old.first == new.first && old.second == new.second)
    }
}
