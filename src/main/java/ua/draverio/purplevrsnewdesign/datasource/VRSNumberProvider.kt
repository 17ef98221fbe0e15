/*
 * Returns the relay phone number for a language: "Spanish" gets one number, any other value gets
 * the other.
 */
package ua.draverio.purplevrsnewdesign.datasource

import us.dorvobex.core.datasource.IVRSNumberProvider

class VRSNumberProvider(
    private val environmentSource: EnvironmentSource
) : IVRSNumberProvider {

    override fun getVRSNumber(language: String): String {
        // The result is discarded, but the call still throws IllegalStateException when the saved
        // environment cannot be found.
        environmentSource.getCurrentEnvironment()
        // Case-sensitive exact match, so "spanish" gets the other number.
        val phoneNumber = if (language == "Spanish") {
            "8665550101"
        } else {
            "8885550102"
        }
        return phoneNumber
    }
}
