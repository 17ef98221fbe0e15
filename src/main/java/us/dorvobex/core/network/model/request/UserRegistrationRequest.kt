/*
 * Holds a user registration request for Gson to turn into JSON, writing each property under the
 * key in its SerializedName annotation rather than its Kotlin name.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.VerificationInformation

/**
 * Every property is a mutable var with a default, so an instance can be created empty and filled
 * in later. Unset strings stay null, and Gson drops null fields unless null serialization is
 * turned on. Booleans default to false and howLearnAboutHOVRSID to -1. The two terms flags use
 * separate keys, so setting one leaves the other unchanged.
 */
data class UserRegistrationRequest(
    @SerializedName("CompanyName") var companyName: String? = null,
    @SerializedName("AcceptTermsConditions") var acceptTermsConditions: Boolean = false,
    @SerializedName("CurrentStep") var currentStep: String? = null,
    @SerializedName("DescribeYourself") var describeYourself: String? = null,
    @SerializedName("HowLearnAboutHOVRSID") var howLearnAboutHOVRSID: Long = -1,
    @SerializedName("GUID") var guid: String? = null,
    @SerializedName("FirstName") var firstName: String? = null,
    @SerializedName("LastName") var lastName: String? = null,
    @SerializedName("Email") var email: String? = null,
    @SerializedName("PostalCode") var postalCode: String? = null,
    @SerializedName("IsAllowTRSURD") var isAllowTRSURD: Boolean = false,
    @SerializedName("IsSelfCert") var isSelfCert: Boolean = false,
    @SerializedName("IsAcceptTermsConditions") var isAcceptedTermsConditions: Boolean = false,
    @SerializedName("CPNIOptIn") var cpniOptIn: Boolean = false,
    @SerializedName("VideoPhoneNumber") var videoPhoneNumber: String? = null,
    @SerializedName("SMSTextNumber") var smsTextNumber: String? = null,
    @SerializedName("VerificationInformation") var verificationInformation: VerificationInformation? = null,
    @SerializedName("isComplete") var isComplete: Boolean = false
)
