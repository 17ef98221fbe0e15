/*
 * Lists HTTP status codes in ascending order of value, classifies raw codes by their hundreds
 * range, and maps an arbitrary code to a constant. find relies on the declaration order to stop
 * scanning early, and falls back to the first code of the matching range when no exact constant
 * exists. GenericResult uses isSuccess and find to interpret the low bits of its HTTP category.
 */
package us.dorvobex.sdk.api;

public enum HTTPResult
{
    HTTP_100_Continue(100),
    HTTP_101_SwitchingProtocols(101),
    HTTP_102_Processing(102),
    HTTP_103_EarlyHints(103),
    HTTP_200_Ok(200),
    HTTP_201_Created(201),
    HTTP_202_Accepted(202),
    HTTP_203_NonAuthoritativeInformation(203),
    HTTP_204_NoContent(204),
    HTTP_205_ResetContent(205),
    HTTP_206_PartialContent(206),
    HTTP_207_MultiStatus(207),
    HTTP_208_AlreadyReported(208),
    HTTP_226_ImUsed(226),
    HTTP_300_MultipleChoices(300),
    HTTP_301_MovedPermanently(301),
    HTTP_302_Found(302),
    HTTP_303_SeeOther(303),
    HTTP_304_NotModified(304),
    HTTP_305_UseProxy(305),
    HTTP_307_TemporaryRedirect(307),
    HTTP_308_PermanentRedirect(308),
    HTTP_400_BadRequest(400),
    HTTP_401_Unauthorized(401),
    HTTP_402_PaymentRequired(402),
    HTTP_403_Forbidden(403),
    HTTP_404_NotFound(404),
    HTTP_405_MethodNotAllowed(405),
    HTTP_406_NotAcceptable(406),
    HTTP_407_ProxyAuthenticationRequired(407),
    HTTP_408_RequestTimeout(408),
    HTTP_409_Conflict(409),
    HTTP_410_Gone(410),
    HTTP_411_LengthRequired(411),
    HTTP_412_PreconditionFailed(412),
    HTTP_413_ContentTooLarge(413),
    HTTP_414_UriTooLong(414),
    HTTP_415_UnsupportedMediaType(415),
    HTTP_416_RangeNotSatisfiable(416),
    HTTP_417_ExpectationFailed(417),
    HTTP_421_MisdirectedRequest(421),
    HTTP_422_UnprocessableContent(422),
    HTTP_423_Locked(423),
    HTTP_424_FailedDependency(424),
    HTTP_425_TooEarly(425),
    HTTP_426_UpgradeRequired(426),
    HTTP_428_PreconditionRequired(428),
    HTTP_429_TooManyRequests(429),
    HTTP_431_RequestHeaderFieldsTooLarge(431),
    HTTP_451_UnavailableForLegalReasons(451),
    HTTP_500_InternalServerError(500),
    HTTP_501_NotImplemented(501),
    HTTP_502_BadGateway(502),
    HTTP_503_ServiceUnavailable(503),
    HTTP_504_GatewayTimeout(504),
    HTTP_505_HttpVersionNotSupported(505),
    HTTP_506_VariantAlsoNegotiates(506),
    HTTP_507_InsufficientStorage(507),
    HTTP_508_LoopDetected(508),
    HTTP_511_NetworkAuthenticationRequired(511);

    private final int value;

    HTTPResult(int value)
    {
        this.value = value;
    }

    /**
     * The classifiers test only the numeric range, so any int from 100 to 199 counts as
     * provisional whether or not a constant exists for it; each overload taking a SIPResult
     * applies the same test to that result's value().
     */
    static public boolean isProvisional(int result) { return (result >= 100 && result < 200); }

    static public boolean isProvisional(SIPResult r) { return isProvisional(r.value()); }

    static public boolean isSuccess(int result) { return (result >= 200 && result < 300); }

    static public boolean isSuccess(SIPResult r) { return isSuccess(r.value()); }

    static public boolean isMultipleChoices(int result) { return (result >= 300 && result < 400); }

    static public boolean isMultipleChoices(SIPResult r) { return isMultipleChoices(r.value()); }

    /**
     * Failure covers only 400 to 499; 500 to 599 is reported by isServerError instead.
     */
    static public boolean isFailure(int result) { return (result >= 400 && result < 500); }

    static public boolean isFailure(SIPResult r) { return isFailure(r.value()); }

    static public boolean isServerError(int result) { return (result >= 500 && result < 600); }

    static public boolean isServerError(SIPResult r) { return isServerError(r.value()); }

    public int value()
    {
        return value;
    }

    static public HTTPResult find(int statusCode)
    {
        // The scan stops at the first constant whose value exceeds statusCode, which gives the
        // right answer only while the constants stay in ascending order; a constant declared out
        // of order could be passed over.
        for (HTTPResult result : HTTPResult.values())
        {
            if(result.value == statusCode)
                return result;
            if(result.value > statusCode)
                break;
        }

        // no exact match, so fall back to the generic code of the status class
        if (statusCode < 200)
            return HTTP_100_Continue;
        // For example, 299 has no constant, the scan stops at 300, and 299 < 300 returns
        // HTTP_200_Ok; values below 100, negatives included, still map to HTTP_100_Continue.
        if (statusCode < 300)
            return HTTP_200_Ok;
        if (statusCode < 400)
            return HTTP_300_MultipleChoices;
        if (statusCode < 500)
            return HTTP_400_BadRequest;

        // Anything 500 or above, even 700, maps to the generic server error.
        return HTTP_500_InternalServerError;
    }
}
