/*
 * Converts between the network user model VRSUser and the stored UserEntity in both directions.
 * map copies only account and SIP credential fields into a new row and fills the remaining slots
 * with fixed values. reverseMap rebuilds a full VRSUser from the entity together with its attached
 * settings and child lists. Each child list goes through its own entity mapper, constructed with
 * the owning user's id. Nullable strings are turned into empty strings, so callers of reverseMap
 * get non-null text.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.model.E911Address
import us.dorvobex.core.network.model.VRSUser

class UserEntityMapper : Mapper<VRSUser, UserEntity>() {
    override fun map(value: VRSUser): UserEntity {
        // Arguments are positional, so their order must match the UserEntity constructor. The
        // leading 0L, the three false values and the 0 are constants, not read from value.
        // Settings and child lists on the VRSUser are not carried by this mapping.
        return UserEntity(
            0L,
            value.serverId,
            value.guid,
            value.emailAddress,
            value.firstName,
            value.lastName,
            value.username,
            value.password,
            false,
            false,
            false,
            0,
            value.sipUsername,
            value.sipPassword,
            value.sipDomain
        )
    }

    override fun reverseMap(value: UserEntity): VRSUser {
        val domainUser = VRSUser().apply {
            // Every settings field, callingDevices included, is assigned only when userSettings is
            // non-null. When it is null, those properties keep whatever VRSUser() starts with,
            // even if the entity has calling devices.
            value.userSettings?.let {
                allowTRSURD = it.allowTRSURD
                announceVRS = it.announceVRS
                answeringMachineGreeting = it.answeringMachineGreeting.orEmpty()
                blockCallerID = it.blockCallerID
                encryptedProxy = it.encryptedProxy.orEmpty()
                enterpriseName = it.enterpriseName.orEmpty()
                notifyCall = it.notifyCall
                notifyEmailAddress = it.notifyEmailAddress.orEmpty()
                notifyEmail = it.notifyEmail
                videoEmail = it.videoEmail
                pager = it.pager.orEmpty()
                phoneWork = it.phoneWork.orEmpty()
                phoneHome = it.phoneHome.orEmpty()
                platformName = it.platformName.orEmpty()
                tollFreeNumber = it.tollFreeNumber.orEmpty()
                useDefaultGreeting = it.useDefaultGreeting
                useFollowMe = it.useFollowMe
                vcoExt = it.vcoExt.orEmpty()
                vcoNumber = it.vcoNumber.orEmpty()
                vcoUser = it.vcoUser
                viLanguage = it.viLanguage.orEmpty()
                vmEmailAddress = it.vmEmailAddress.orEmpty()
                vpNameWork = it.vpNameWork.orEmpty()
                vpNameHome = it.vpNameHome.orEmpty()
                notifyVideoEmail = it.notifyVideoEmail
                isKiosk = it.isKiosk
                // Unlike the lists below, which are keyed by value.id, the calling-device mapper
                // is given the settings row's userId.
                callingDevices = if(value.callingDevices == null) mutableListOf() else CallingDeviceEntityMapper(userId = it.userId).reverseMap(value.callingDevices!!)
                oneLineVCO = it.oneLineVCO
                ssn = it.ssn.orEmpty()
                dob = it.dob.orEmpty()
                cpniOptIn = it.cpniOptIn
                hasNoSSN = it.hasNoSSN
                hdEnabled = it.hdEnabled
                qualified = it.qualified
                ssnNeeded = it.ssnNeeded
                dobNeeded = it.dobNeeded
                selfCertNeeded = it.selfCertNeeded
                trsurdNeeded = it.trsurdNeeded
                callSurveyOptIn = it.callSurveyOptIn
                isEncrypted = it.isEncryptedProxy
                isEnterprise = it.isEnterprise
                callSurveyIntervar = it.callSurveyInterval
                ron = it.ron
                registrationKey = it.registrationKey.orEmpty()
                smsTextNumber = it.smsTextNumber.orEmpty()
                selfCert = it.selfCert.orEmpty()
                tenDigitMask = it.tenDigitMask.orEmpty()
            }
            // Top-level fields are copied whether or not settings exist. For example, a null
            // firstName on the entity becomes an empty string on the VRSUser.
            emailAddress = value.emailAddress.orEmpty()
            firstName = value.firstName.orEmpty()
            guid = value.guid.orEmpty()
            serverId = value.serverId
            lastName = value.lastName.orEmpty()
            password = value.password.orEmpty()
            username = value.username.orEmpty()
            sipUsername = value.sipUsername.orEmpty()
            sipPassword = value.sipPassword.orEmpty()
            sipDomain = value.sipDomain.orEmpty()
            // A missing address yields a fresh E911Address(), and missing lists yield empty
            // mutable lists. As a result, the returned user never holds null for these four
            // properties.
            e911Address  = if(value.e911Address == null) E911Address() else E911AddressEntityMapper(mUserId = value.id).reverseMap(value.e911Address!!)
            imAddresses  = if(value.imAddresses == null) mutableListOf() else IMAddressEntityMapper(mUserId = value.id).reverseMap(value.imAddresses!!)
            tenDigitNumbers  = if(value.tenDigitNumbers == null) mutableListOf() else TenDigitNumberEntityMapper(mUserId = value.id).reverseMap(value.tenDigitNumbers!!)
            v2vDestinations  = if(value.v2VDestinations == null) mutableListOf() else V2VDestinationEntityMapper(userId = value.id).reverseMap(value.v2VDestinations!!)
        }
        return domainUser
    }
}
