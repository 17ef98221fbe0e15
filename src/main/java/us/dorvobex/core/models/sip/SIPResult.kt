/*
 * Maps numeric SIP response codes to named constants and sorts codes by their hundreds class. Each
 * constant stores its code, which value() returns. The companion's predicates come in pairs: the
 * enum overload passes value() to the Int overload, so both share one range check. find turns a
 * raw code into a constant by scanning the constants in declaration order, and falls back to the
 * first constant of the code's class when no exact match exists.
 */
package us.dorvobex.core.models.sip

import kotlin.jvm.JvmStatic

/**
 * mValue is the numeric status code. The constants are declared in strictly ascending code order,
 * and the early exit in find depends on that order.
 */
enum class SIPResult(private val mValue: Int) {
    SIP_100_Trying               (100),

    SIP_180_Ringing              (180),
    SIP_181_CallIsBeingForwarded (181),
    SIP_182_Queued               (182),
    SIP_183_SessionProgress      (183),
    SIP_199_EarlyDialogTerminated(199),

    SIP_200_OK                   (200),
    SIP_202_Accepted             (202),
    SIP_204_NoNotification       (204),

    SIP_300_MultipleChoices      (300),
    SIP_301_MovedPermanently     (301),
    SIP_302_MovedTemporarily     (302),
    SIP_305_UseProxy             (305),
    SIP_380_AlternativeService   (380),

    SIP_400_BadRequest           (400),
    SIP_401_Unauthorized         (401),
    SIP_402_PaymentRequired      (402),
    SIP_403_Forbidden            (403),
    SIP_404_NotFound             (404),
    SIP_405_MethodNotAllowed     (405),
    SIP_406_NotAcceptable        (406),
    SIP_407_ProxyAuthenticationRequired(407),
    SIP_408_RequestTimeout       (408),
    SIP_410_Gone                 (410),
    SIP_412_ConditionalRequestFailed(412),
    SIP_413_RequestEntityTooLarge(413),
    SIP_414_RequestURITooLong    (414),
    SIP_415_UnsupportedMediaType (415),
    SIP_416_UnsupportedURIScheme   (416),
    SIP_417_UnknownResourcePriority(417),
    SIP_420_BadExtension         (420),
    SIP_421_ExtensionRequired    (421),
    SIP_422_SessionIntervalTooSmall(422),
    SIP_423_IntervalTooBrief     (423),
    SIP_424_BadLocationInformation(424),
    SIP_428_UseIdentityHeader    (428),
    SIP_429_ProvideReferrerIdentity(429),
    SIP_430_FlowFailed           (430),
    SIP_433_AnonymityDisallowed  (433),
    SIP_436_BadIdentityInfo      (436),
    SIP_437_UnsupportedCertificate(437),
    SIP_438_InvalidIdentityHeader(438),
    SIP_439_FirstHopLacksOutboundSupport(439),
    SIP_440_Max_BreadthExceeded   (440),
    SIP_469_BadInfoPackage       (469),
    SIP_470_ConsentNeeded        (470),
    SIP_480_TemporarilyUnavailable(480),
    SIP_481_Call_TransactionDoesNotExist(481),
    SIP_482_LoopDetected         (482),
    SIP_483_TooManyHops          (483),
    SIP_484_AddressIncomplete    (484),
    SIP_485_Ambiguous            (485),
    SIP_486_BusyHere             (486),
    SIP_487_RequestTerminated    (487),
    SIP_488_NotAcceptableHere    (488),
    SIP_489_BadEvent             (489),
    SIP_491_RequestPending       (491),
    SIP_493_Undecipherable       (493),
    SIP_494_SecurityAgreementRequired(494),

    SIP_500_ServerInternalError    (500),
    SIP_501_NotImplemented         (501),
    SIP_502_BadGateway             (502),
    SIP_503_ServiceUnavailable     (503),
    SIP_504_ServerTimeout          (504),
    SIP_505_VersionNotSupported    (505),
    SIP_513_MessageTooLarge        (513),
    SIP_580_PreconditionFailure    (580),

    SIP_600_BusyEverywhere       (600),
    SIP_603_Decline              (603),
    SIP_604_DoesNotExistAnywhere (604),
    SIP_606_NotAcceptable        (606),
    SIP_607_Unwanted             (607);

    fun value(): Int {
        return mValue
    }

    companion object {
        @JvmStatic
        fun isFailure(value: SIPResult): Boolean {
            return isFailure(value.value())
        }

        @JvmStatic
        fun isGlobalFail(value: SIPResult) : Boolean {
            return isGlobalFail(value.value())
        }

        @JvmStatic
        fun isMultipleChoices(value: SIPResult) : Boolean {
            return isMultipleChoices(value.value())
        }

        @JvmStatic
        fun isProvisional(value: SIPResult) : Boolean {
            return isProvisional(value.value())
        }

        @JvmStatic
        fun isServerError(value: SIPResult) : Boolean {
            return isServerError(value.value())
        }

        @JvmStatic
        fun isSuccess(value: SIPResult) : Boolean {
            return isSuccess(value.value())
        }

        @JvmStatic
        fun find(value: Int): SIPResult {
            // ret stays null unless some constant's code equals value exactly.
            var ret: SIPResult? = null
            for(v in SIPResult.values()) {
                // Codes ascend, so once a constant's code passes the target, no later constant can
                // match. For 450 the scan stops at 469 without a match.
                if( v.value() > value )
                    break

                if(v.value() == value) {
                    ret = v
                    break
                }
            }
            // Unmatched codes fall back by class. 450 gives SIP_400_BadRequest and 250 gives
            // SIP_200_OK. Anything below 200, including zero or negatives, gives SIP_100_Trying.
            // Anything from 600 up, even 999, gives SIP_600_BusyEverywhere.
            return ret ?: if(value < 200)
                    SIPResult.SIP_100_Trying
                else if(value < 300)
                    SIPResult.SIP_200_OK
                else if(value < 400)
                    SIPResult.SIP_300_MultipleChoices
                else if(value < 500)
                    SIPResult.SIP_400_BadRequest
                else if(value < 600)
                    SIPResult.SIP_500_ServerInternalError
                else
                    SIPResult.SIP_600_BusyEverywhere
        }

        @JvmStatic
        fun isFailure(value: Int): Boolean {
            // Only the 4xx class counts here, because 5xx and 6xx have their own checks. A 503
            // therefore returns false.
            return 400 <= value && value < 500
        }

        @JvmStatic
        fun isGlobalFail(value: Int) : Boolean {
            // Every range is half-open. A code of 700 or more, or below 100, satisfies none of
            // these predicates, even though find still maps such codes to a constant.
            return 600 <= value && value < 700
        }

        @JvmStatic
        fun isMultipleChoices(value: Int) : Boolean {
            return 300 <= value && value < 400
        }

        @JvmStatic
        fun isProvisional(value: Int) : Boolean {
            return 100 <= value && value < 200
        }

        @JvmStatic
        fun isServerError(value: Int) : Boolean {
            return 500 <= value && value < 600
        }

        @JvmStatic
        fun isSuccess(value: Int) : Boolean {
            return 200 <= value && value < 300
        }
    }
}
