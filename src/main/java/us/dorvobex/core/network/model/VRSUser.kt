/*
 * Holds a user account record exchanged with the server through Gson, with each property bound to
 * the JSON key in its SerializedName annotation rather than to its Kotlin name. Because the class
 * has a no-argument constructor, Gson runs the property initializers first, so any key missing
 * from a payload leaves the default shown here. Scalar fields default to empty strings, false, or
 * a fixed number. Nested objects and lists stay nullable, so null means the key was not sent,
 * which differs from an empty list. Writing an instance back out with Gson emits the same keys,
 * credential and identity fields included.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

class VRSUser : BaseNetModel() {
    @SerializedName("AllowTRSURD")
    var allowTRSURD: Boolean = false

    @SerializedName("AnnounceVRS")
    var announceVRS: Boolean = false

    @SerializedName("AnsweringMachineGreeting")
    var answeringMachineGreeting: String = ""

    @SerializedName("BlockCallerID")
    var blockCallerID: Boolean = false

    @SerializedName("CallSurveyOptIn")
    var callSurveyOptIn: Boolean = false

    /**
     * The key is singular but carries a JSON array; null means the array was absent, not that it
     * was empty.
     */
    @SerializedName("CallingDevice")
    var callingDevices: List<CallingDevice>? = null

    /**
     * The key keeps the server's spelling, which Gson must match exactly; the Kotlin name can be
     * renamed freely without affecting the mapping.
     */
    @SerializedName("ConvertiableTenDigitNumber")
    var convertiableTenDigitNumbers: List<String>? = null

    @SerializedName("CPNIOptIn")
    var cpniOptIn: Boolean = false

    @SerializedName("DOBNeeded")
    var dobNeeded: Boolean = false

    @SerializedName("E911Address")
    var e911Address: E911Address? = null

    @SerializedName("EmailAddress")
    var emailAddress: String = ""

    @SerializedName("EncryptedProxy")
    var encryptedProxy: String = ""

    @SerializedName("EnterpriseName")
    var enterpriseName: String = ""

    @SerializedName("FirstName")
    var firstName: String = ""

    @SerializedName("GUID")
    var guid: String = ""

    @SerializedName("HasNoSSN")
    var hasNoSSN: Boolean = false

    @SerializedName("HdEnabled")
    var hdEnabled: Boolean = false

    /**
     * Stays -1 when the payload has no ID key, a value callers can test to tell an unfilled record
     * from a loaded one.
     */
    @SerializedName("ID")
    var serverId: Long = -1

    @SerializedName("IMAddresses")
    var imAddresses: List<IMAddress>? = null

    @SerializedName("IsEncrypted")
    var isEncrypted: Boolean = false

    @SerializedName("IsEnterprise")
    var isEnterprise: Boolean = false

    @SerializedName("IsKiosk")
    var isKiosk: Boolean = false

    @SerializedName("LastName")
    var lastName: String = ""

    @SerializedName("NotifyCall")
    var notifyCall: Boolean = false

    @SerializedName("NotifyEmail")
    var notifyEmail: Boolean = false

    @SerializedName("NotifyEmailAddress")
    var notifyEmailAddress: String = ""

    @SerializedName("NotifyVideoEmail")
    var notifyVideoEmail: Boolean = false

    @SerializedName("OneLineVCO")
    var oneLineVCO: Boolean = false

    @SerializedName("Pager")
    var pager: String = ""

    @SerializedName("Password")
    var password: String = ""

    @SerializedName("PhoneHome")
    var phoneHome: String = ""

    @SerializedName("PhoneWork")
    var phoneWork: String = ""

    @SerializedName("PlatformName")
    var platformName: String = ""

    @SerializedName("PrisonInfo")
    var prisonInfo: PrisonInfo? = null

    @SerializedName("Qualified")
    var qualified: Boolean = false

    @SerializedName("Username")
    var username: String = ""

    @SerializedName("SipUsername")
    var sipUsername: String = ""

    @SerializedName("SipPassword")
    var sipPassword: String = ""

    @SerializedName("SIPDomain")
    var sipDomain: String = ""

    @SerializedName("TenDigitNumber")
    var tenDigitNumbers: List<TenDigitNumber>? = null

    @SerializedName("TollFreeNumber")
    var tollFreeNumber: String = ""

    @SerializedName("TRSURDNeeded")
    var trsurdNeeded: Boolean = false

    @SerializedName("UseDefaultGreeting")
    var useDefaultGreeting: Boolean = false

    @SerializedName("UseFollowMe")
    var useFollowMe: Boolean = false

    @SerializedName("V2VDestination")
    var v2vDestinations: List<V2VDestination>? = null

    @SerializedName("VCOExt")
    var vcoExt: String = ""

    @SerializedName("VCONumber")
    var vcoNumber: String = ""

    @SerializedName("VCOUser")
    var vcoUser: Boolean = false

    @SerializedName("VideoEmail")
    var videoEmail: Boolean = false

    /**
     * Starts as English rather than empty, so a payload without VILanguage still yields a
     * language.
     */
    @SerializedName("VILanguage")
    var viLanguage: String = "English"

    @SerializedName("VMEmailAddress")
    var vmEmailAddress: String = ""

    @SerializedName("VPNameHome")
    var vpNameHome: String = ""

    @SerializedName("VPNameWork")
    var vpNameWork: String = ""

    /**
     * Defaults to 0, unlike serverId's -1, so a missing key here reads as zero.
     */
    @SerializedName("ZvrsOriginalCustomerId")
    var zvrsOriginalCustomerId: Long = 0

    @SerializedName("SSN")
    var ssn: String = ""

    @SerializedName("DOB")
    var dob: String = ""

    /**
     * The key is spelled CallSurveyIntervar to match the server; 20 remains when the key is
     * absent.
     */
    @SerializedName("CallSurveyIntervar")
    var callSurveyIntervar: Int = 20

    /**
     * Keeps 20 when RON is missing from the payload.
     */
    @SerializedName("RON")
    var ron: Int = 20

    @SerializedName("RegistrationKey")
    var registrationKey: String = ""

    @SerializedName("SMSTextNumber")
    var smsTextNumber: String = ""

    @SerializedName("SelfCert")
    var selfCert: String = ""

    @SerializedName("SelfCertNeeded")
    var selfCertNeeded: Boolean = false

    @SerializedName("SSNNeeded")
    var ssnNeeded: Boolean = false

    @SerializedName("TenDigitMask")
    var tenDigitMask: String = ""
}
