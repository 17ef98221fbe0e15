/*
 * Disposable-taking callback that increments the Espresso idling resource, opening the wait that
 * SipRegistrationSuccess closes by decrementing it.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.disposables.Disposable

import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource

object WaitSipRegistrationStart : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        EspressoIdlingResource.incrementWithMessage("Wait SIP registration")
    }
}
