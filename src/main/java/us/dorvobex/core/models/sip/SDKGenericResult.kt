package us.dorvobex.core.models.sip

/** This class provides generic SDK result information. */

class SDKGenericResult(
    var response: Int,  // The result or response of the method executed.
    var category: Int,  // The category of error if response != kResultOK.
    var rawResponse: Int,
    var sdkResult: SDKResult?,
    var sipResult: SIPResult?
) {
    fun isSIPResult(): Boolean {
        return sipResult != null
    }

    fun isSDKResult(): Boolean {
        return sdkResult != null
    }

    /**
     * A result carrying an SDK result is checked against SDKResult.OK first, even if a SIP result
     * is also present; with neither set, the call counts as a failure.
     */
    fun isSuccess(): Boolean {
        return if (isSDKResult()) {
            rawResponse == SDKResult.OK.result()
        } else if (isSIPResult()) {
            SIPResult.isSuccess(rawResponse)
        } else {
            false
        }
    }
}
