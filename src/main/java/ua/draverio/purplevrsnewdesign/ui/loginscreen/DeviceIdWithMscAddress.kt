package ua.draverio.purplevrsnewdesign.ui.loginscreen

import us.dorvobex.core.models.Environment

/**
 * Pairs the device ID with "server:port", e.g. "msc.example:5060".
 */
internal class DeviceIdWithMscAddress(private val deviceId: String) : (Environment) -> Pair<String, String> {
    override fun invoke(env: Environment): Pair<String, String> {
        return Pair(deviceId, "${env.mscServer}:${env.mscPort}")
    }
}
