/*
 * String keys naming feature configuration entries.
 */
package ua.draverio.purplevrsnewdesign.utils

object FeaturesConfigsNames {

    const val issueReporting = "issueReporting"
    const val popLights = "popLights"
    const val callTransfer = "callTransfer"
    const val sivoFeature = "sivoFeature"
}
