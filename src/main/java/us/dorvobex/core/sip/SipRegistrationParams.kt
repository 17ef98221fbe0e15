/*
 * Holds immutable registration parameters, built by a builder that records whether a user or a
 * device ID was supplied last.
 */
package us.dorvobex.core.sip

import us.dorvobex.core.database.entity.UserEntity

@Deprecated("Class ready to be removed: IxN")
class SipRegistrationParams private constructor(
    val user: UserEntity?,
    val deviceId: String?,
    val isRegistrationByDeviceId: Boolean
) {

    class Builder {

        private var user: UserEntity? = null
        private var deviceId: String? = null
        /**
         * The flag is set by whichever setter ran last. For example, deviceId("a").user(u) gives
         * false, though deviceId still keeps "a".
         */
        private var isRegistrationByDeviceId = false

        fun user(user: UserEntity?): Builder {
            this.user = user
            isRegistrationByDeviceId = false
            return this
        }

        fun deviceId(deviceId: String?): Builder {
            this.deviceId = deviceId
            isRegistrationByDeviceId = true
            return this
        }

        fun build(): SipRegistrationParams {
            return SipRegistrationParams(
                user = user,
                deviceId = deviceId,
                isRegistrationByDeviceId = isRegistrationByDeviceId
            )
        }

    }

}
