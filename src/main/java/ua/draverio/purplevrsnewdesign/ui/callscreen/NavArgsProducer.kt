/*
 * Returns the fragment's arguments Bundle for reading navigation args, and fails fast with an
 * IllegalStateException naming the fragment when its arguments are null.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsProducer constructor(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val args: Bundle? = fragment.arguments
        if (args == null) {
            throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )
        }
        return args
    }
}
