/*
 * Holds app-wide settings such as theme, language, device naming and call behaviour, with every
 * field defaulting to null, zero or false. The nested Builder writes each chained call straight
 * into one GeneralConfig it creates up front, and build returns that same object rather than a new
 * one.
 */
package us.dorvobex.core.models

data class GeneralConfig(
    var notificationTitle: String? = null,
    var platformName: String? = null,
    var problemReportEndpointName: String? = null,
    var deviceName: String? = null,
    var defaultTheme: String? = null,
    var platformEndpointIdentifier: Int = 0,
    var incomingActivityClass: Class<*>? = null,
    var defaultLanguage: String? = null,
    var allowIncomingCallInKiosk: Boolean = false,
    var defaultHardwareEncoding: Boolean = false,
    var allowMultipleCalls: Boolean = false
) {
    /**
     * Class Builder for [GeneralConfig]
     */
    class Builder {

        /**
         * Created when the Builder is and publicly reachable, so setters act on it before build;
         * calling build twice returns the identical instance, and setter calls after build still
         * change a config already handed out.
         */
        var instance = GeneralConfig()

        /**
         * Each setter returns this so calls can be chained; settings never called keep the
         * constructor defaults.
         */
        fun platformName(platformName: String?): Builder {
            instance.platformName = platformName
            return this
        }

        fun problemReportEndpointName(problemReportEndpointName: String?): Builder {
            instance.problemReportEndpointName = problemReportEndpointName
            return this
        }

        fun deviceName(deviceName: String?): Builder {
            instance.deviceName = deviceName
            return this
        }

        fun notificationTitle(notificationTitle: String?): Builder {
            instance.notificationTitle = notificationTitle
            return this
        }

        fun allowIncomingCallInKiosk(value: Boolean): Builder {
            instance.allowIncomingCallInKiosk = value
            return this
        }

        fun platformEndpointIdentifier(platformEndpointIdentifier: Int): Builder {
            instance.platformEndpointIdentifier = platformEndpointIdentifier
            return this
        }

        fun incomingActivityClass(incomingActivityClass: Class<*>?): Builder {
            instance.incomingActivityClass = incomingActivityClass
            return this
        }

        fun defaultTheme(theme: String?): Builder {
            instance.defaultTheme = theme
            return this
        }

        fun defaultLanguage(language: String?): Builder {
            instance.defaultLanguage = language
            return this
        }

        fun defaultHardwareEncoding(state: Boolean): Builder {
            instance.defaultHardwareEncoding = state
            return this
        }

        fun allowMultipleCalls(state: Boolean): Builder {
            instance.allowMultipleCalls = state
            return this
        }

        /**
         * Does no checking, so nullable fields left unset stay null in the returned config.
         */
        fun build(): GeneralConfig {
            return instance
        }
    }
}
