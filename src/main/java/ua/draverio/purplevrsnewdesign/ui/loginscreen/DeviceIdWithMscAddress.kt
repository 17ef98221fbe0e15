package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.models.Environment

/**
 * Pairs the device ID with "server:port", e.g. "msc.example:5060"; a port already in the server
 * string is dropped.
 */
internal class DeviceIdWithMscAddress(private val deviceId: String) : (Environment) -> Pair<String, String> {
    override fun invoke(env: Environment): Pair<String, String> {
        return Pair(deviceId, "${env.mscServer.substringBefore(":")}:${env.mscPort}")
    }
}
