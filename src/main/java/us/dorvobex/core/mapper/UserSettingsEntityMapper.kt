/*
 * Copies a VRSUser's settings fields into a UserSettingsEntity tagged with the user id given to
 * the constructor. Only map carries data, because reverseMap returns an empty VRSUser. Settings
 * are instead read back through UserEntityMapper.reverseMap from the entity's userSettings.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.UserSettingsEntity
import us.dorvobex.core.network.model.VRSUser

/**
 * userId links each settings row to its owner, and one mapper instance stamps the same id on every
 * entity it maps.
 */
class UserSettingsEntityMapper(private val userId: Long) : Mapper<VRSUser, UserSettingsEntity>() {
    override fun map(value: VRSUser): UserSettingsEntity {
        return UserSettingsEntity().apply {
            // The mapper label is needed because inside apply a bare userId would resolve to the
            // entity's own property and assign it to itself.
            this.userId = this@UserSettingsEntityMapper.userId
            this.allowTRSURD = value.allowTRSURD
            this.announceVRS = value.announceVRS
            this.answeringMachineGreeting = value.answeringMachineGreeting
            this.blockCallerID = value.blockCallerID
            this.cpniOptIn = value.cpniOptIn
            // Several names differ between the two models: callSurveyIntervar feeds
            // callSurveyInterval, isKiosk feeds kiosk, and isEncrypted feeds isEncryptedProxy.
            // Renaming one side means updating this mapper and UserEntityMapper together.
            this.callSurveyInterval = value.callSurveyIntervar
            this.callSurveyOptIn = value.callSurveyOptIn
            this.dob = value.dob
            this.dobNeeded = value.dobNeeded
            this.enterpriseName = value.enterpriseName
            this.hasNoSSN = value.hasNoSSN
            this.hdEnabled = value.hdEnabled
            this.isEnterprise = value.isEnterprise
            this.kiosk = value.isKiosk
            this.notifyCall = value.notifyCall
            this.notifyEmail = value.notifyEmail
            this.notifyEmailAddress = value.notifyEmailAddress
            this.notifyVideoEmail = value.notifyVideoEmail
            this.oneLineVCO = value.oneLineVCO
            this.pager = value.pager
            this.phoneHome = value.phoneHome
            this.phoneWork = value.phoneWork
            this.platformName = value.platformName
            this.qualified = value.qualified
            this.ron = value.ron
            this.registrationKey = value.registrationKey
            this.smsTextNumber = value.smsTextNumber
            this.ssn = value.ssn
            this.ssnNeeded = value.ssnNeeded
            this.selfCertNeeded = value.selfCertNeeded
            this.trsurdNeeded = value.trsurdNeeded
            this.tenDigitMask = value.tenDigitMask
            this.tollFreeNumber = value.tollFreeNumber
            this.useDefaultGreeting = value.useDefaultGreeting
            this.useFollowMe = value.useFollowMe
            this.vcoExt = value.vcoExt
            this.vcoNumber = value.vcoNumber
            this.vcoUser = value.vcoUser
            this.viLanguage = value.viLanguage
            this.vmEmailAddress = value.vmEmailAddress
            this.vpNameHome = value.vpNameHome
            this.vpNameWork = value.vpNameWork
            this.videoEmail = value.videoEmail
            this.encryptedProxy = value.encryptedProxy
            this.isEncryptedProxy = value.isEncrypted
        }
    }

    /**
     * Ignores value and returns a default VRSUser, so a round trip through this class alone loses
     * every setting.
     */
    override fun reverseMap(value: UserSettingsEntity): VRSUser {
        return VRSUser()
    }
}
