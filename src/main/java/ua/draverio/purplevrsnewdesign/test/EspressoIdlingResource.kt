/*
 * Supplies no-op increment and decrement calls for an Espresso idling resource, so callers can
 * signal busy or idle work while nothing is counted.
 */
package ua.draverio.purplevrsnewdesign.test

import androidx.test.espresso.IdlingResource

/**
 * Stub class for Espresso idling resource.
 */
class EspressoIdlingResource {
    companion object {
        fun increment() {
            // No-op
        }

        fun incrementWithMessage(message: String) {
            // No-op
        }

        fun decrement() {
            // No-op
        }

        fun decrementWithMessage(message: String) {
            // No-op
        }

        /**
         * Any read of this property throws IllegalStateException, because no IdlingResource
         * instance is created here.
         */
        val idlingResource: IdlingResource
            get() = throw IllegalStateException("Should be called from test only!!!")
    }
}
