package us.dorvobex.sdk.api;

/**
 * <p>This is the list of SIP message tokens.</p>
 * <p>These identifiers can be used to verify events and errors
 * that came from remote party or from SDK during message
 * processing.</p>
 */
@SuppressWarnings("unused")
public enum SIPResult
{
	/**
	 * SIP 100 TRYING
	 */
	SIP_100_Trying(100),
	/**
	 * SIP 180 RINGING
	 */
	SIP_180_Ringing(180),
	/**
	 * SIP 181 CALL_IS_BEING_FORWARDED
	 */
	SIP_181_CallIsBeingForwarded(181),
	/**
	 * SIP 182 QUEUED
	 */
	SIP_182_Queued(182),
	/**
	 * SIP 183 SESSION_PROGRESS
	 */
	SIP_183_SessionProgress(183),
	/**
	 * SIP 199 EARLY DIALOG TERMINATED
	 */
	SIP_199_EarlyDialogTerminated(199),

	//------------------------------------------
	// Success 2xx
	//------------------------------------------
	/**
	 * SIP 200 OK
	 */
	SIP_200_OK(200),
	/**
	 * SIP 202 ACCEPTED
	 */
	SIP_202_Accepted(202),
	/**
	 * SIP 204 No Notification
	 */
	SIP_204_NoNotification(204),

	//------------------------------------------
	// Multiple Choices 3xx
	//------------------------------------------

	/**
	 * SIP 300 MULTIPLE_CHOICES
	 */
	SIP_300_MultipleChoices(300),
	/**
	 * SIP 301 MOVED_PERMANENTLY
	 */
	SIP_301_MovedPermanently(301),
	/**
	 * SIP 302 MOVED_TEMPORARILY
	 */
	SIP_302_MovedTemporarily(302),
	/**
	 * SIP 305 USE_PROXY
	 */
	SIP_305_UseProxy(305),
	/**
	 * SIP 380 ALTERNATIVE SERVICE
	 */
	SIP_380_AlternativeService(380),

	//------------------------------------------
	// Failure 4xx
	//------------------------------------------
	/**
	 * SIP 400 BAD_REQUEST
	 */
	SIP_400_BadRequest(400),
	/**
	 * SIP 401 UNAUTHORIZED
	 */
	SIP_401_Unauthorized(401),
	/**
	 * SIP 402 PAYMENT_REQUIRED
	 */
	SIP_402_PaymentRequired(402),

	/**
	 * SIP 403 FORBIDDEN
	 */
	SIP_403_Forbidden(403),
	/**
	 * SIP 404 NOT_FOUND
	 */
	SIP_404_NotFound(404),
	/**
	 * SIP 405 METHOD_NOT_ALLOWED
	 */
	SIP_405_MethodNotAllowed(405),
	/**
	 * SIP 406 NOT_ACCEPTABLE
	 */
	SIP_406_NotAcceptable(406),

	/**
	 * SIP 407 PROXY_AUTHENTICATION_REQUIRED
	 */
	SIP_407_ProxyAuthenticationRequired(407),

	/**
	 * SIP 408 REQUEST_TIMEOUT
	 */
	SIP_408_RequestTimeout(408),

	/**
	 * SIP 410 Gone
	 */
	SIP_410_Gone(410),

	/**
	 * SIP 412 CONDITIONAL_REQUEST_FAILED
	 */
	SIP_412_ConditionalRequestFailed(412),
	/**
	 * SIP 413 REQUEST_ENTITY_TOO_LARGE
	 */
	SIP_413_RequestEntityTooLarge(413),

	/**
	 * SIP 414 REQUEST_URI_TOO_LONG
	 */
	SIP_414_RequestURITooLong(414),

	/**
	 * SIP 415 UNSUPPORTED_MEDIA_TYPE
	 */
	SIP_415_UnsupportedMediaType(415),
	/**
	 * SIP 416 UNSUPPORTED_URI
	 */
	SIP_416_UnsupportedURIScheme(416),
	/**
	 * SIP 417 Unknown Resource-Priority
	 */
	SIP_417_UnknownResourcePriority(417),
	/**
	 * SIP 420 BAD EXTENSION
	 */

	SIP_420_BadExtension(420),
	/**
	 * SIP 421 EXTENSION_REQUIRED
	 */
	SIP_421_ExtensionRequired(421),
	/**
	 * SIP 422 Session Interval Too Small
	 */
	SIP_422_SessionIntervalTooSmall(422),
	/**
	 * SIP 423 Interval too brief
	 */
	SIP_423_IntervalTooBrief(423),
	/**
	 * SIP 424 Bad Location Information
	 */
	SIP_424_BadLocationInformation(424),
	/**
	 * SIP 425 Bad Alert Message
	 */
	SIP_425_BadAlertMessage(425),
	/**
	 * SIP 428 Use Identity Header
	 */
	SIP_428_UseIdentityHeader(428),
	/**
	 * SIP 429 Provide Referrer Identity
	 */
	SIP_429_ProvideReferrerIdentity(429),
	/**
	 * SIP 430 Flow Failed
	 */
	SIP_430_FlowFailed(430),

	/**
	 * SIP 433 ANONYMITY DISALLOWED
	 */
	SIP_433_AnonymityDisallowed(433),

	/**
	 * SIP 436 BAD IDENTITY-INFO
	 */
	SIP_436_BadIdentityInfo(436),
	/**
	 * SIP 437 UNSUPPORTED CERTIFICATE
	 */
	SIP_437_UnsupportedCertificate(437),
	/**
	 * SIP 438 INVALID IDENTITY HEADER
	 */
	SIP_438_InvalidIdentityHeader(438),
	/**
	 * SIP 439 First Hop Lacks Outbound Support
	 */
	SIP_439_FirstHopLacksOutboundSupport(439),

	/**
	 * SIP 440 MAX_BREADTH_EXCEEDED
	 */
	SIP_440_Max_BreadthExceeded(440),

	/**
	 * SIP 469 Bad Info Package
	 */
	SIP_469_BadInfoPackage(469),
	/**
	 * SIP 470 Consent Needed
	 */
	SIP_470_ConsentNeeded(470),
	/**
	 * SIP 480 TEMPORARILY_UNAVAILABLE
	 */
	SIP_480_TemporarilyUnavailable(480),
	/**
	 * SIP 481 CALL_TRANSACTION_NOT_EXIST
	 */
	SIP_481_Call_TransactionDoesNotExist(481),

	/**
	 * SIP 482 LOOP_DETECTED
	 */
	SIP_482_LoopDetected(482),
	/**
	 * SIP 483 TOO MANY HOPS
	 */
	SIP_483_TooManyHops(483),
	/**
	 * SIP 484 ADDRESS_INCOMPLETE
	 */
	SIP_484_AddressIncomplete(484),
	/**
	 * SIP 485 AMBIGUOUS
	 */
	SIP_485_Ambiguous(485),
	/**
	 * SIP 486 BUSY HERE
	 */
	SIP_486_BusyHere(486),
	/**
	 * SIP 487 REQUEST_TERMINATED
	 */
	SIP_487_RequestTerminated(487),
	/**
	 * SIP 488 NOT ACCEPTABLE HERE
	 */
	SIP_488_NotAcceptableHere(488),
	/**
	 * SIP 489 Bad Event
	 */
	SIP_489_BadEvent(489),
	/**
	 * SIP 491 REQUEST_PENDING
	 */
	SIP_491_RequestPending(491),
	/**
	 * SIP 493 UNDECIPHERABLE
	 */
	SIP_493_Undecipherable(493),
	/**
	 * SIP 494 Security Agreement Required
	 */
	SIP_494_SecurityAgreementRequired(494),

	//------------------------------------------
	// Server Error 5xx
	//------------------------------------------

	/**
	 * SIP 500 SERVER_INTERNAL_ERROR
	 */
	SIP_500_ServerInternalError(500),

	/**
	 * SIP 501 NOT IMPLEMENTED
	 */
	SIP_501_NotImplemented(501),

	/**
	 * SIP 502 BAD_GATEWAY
	 */
	SIP_502_BadGateway(502),

	/**
	 * SIP 503 SERVICE_UNAVAILABLE
	 */
	SIP_503_ServiceUnavailable(503),

	/**
	 * SIP 504 SERVER_TIMEOUT
	 */
	SIP_504_ServerTimeout(504),

	/**
	 * SIP 505 SIP_VERSION_NOT_SUPPORTED
	 */
	SIP_505_VersionNotSupported(505),
	/**
	 * SIP 513 MESSAGE_TOO_LARGE
	 */
	SIP_513_MessageTooLarge(513),
	/**
	 * SIP 555 Push Notification Service Not Supported
	 */
	SIP_555_PushNotificationServiceNotSupported(555),
	/**
	 * SIP 580 Precondition Failure
	 */
	SIP_580_PreconditionFailure(580),

	//------------------------------------------
	// Global Failure 6xx
	//------------------------------------------

	/**
	 * SIP 600 BUSY_EVERYWHERE
	 */
	SIP_600_BusyEverywhere(600),
	/**
	 * SIP 603 DECLINE
	 */
	SIP_603_Decline(603),
	/**
	 * SIP 604 DOES NOT EXIST ANYWHERE
	 */
	SIP_604_DoesNotExistAnywhere(604),
	/**
	 * SIP 606 Not Acceptable
	 */
	SIP_606_NotAcceptable(606),
	/**
	 * SIP 607 Unwanted
	 */
	SIP_607_Unwanted(607),
	/**
	 * SIP 608 Rejected
	 */
	SIP_608_Rejected(608);

	/**
	 * The numeric status code. find() walks values() in declaration order and stops early, so
	 * constants must stay declared in ascending order of this value.
	 */
	private final int mValue;

	private SIPResult(int val)
	{
		mValue = val;
	}

	/**
	 * if input result is provisional (1xx)
	 *
	 * @param result - input result
	 * @return true / false
	 */
	public static boolean isProvisional(SIPResult result)
	{
		// A null result throws NullPointerException here. The same holds for the other SIPResult
		// overloads below.
		return isProvisional(result.value());
	}

	/**
	 * if input result is success (2xx)
	 *
	 * @param result - input result
	 * @return true / false
	 */
	public static boolean isSuccess(SIPResult result)
	{
		return isSuccess(result.value());
	}

	/**
	 * if input result is multiple choice (3xx)
	 *
	 * @param result - input result
	 * @return true / false
	 */
	public static boolean isMultipleChoices(SIPResult result)
	{
		return isMultipleChoices(result.value());
	}

	/**
	 * if input result is bad request, unauthorized, method
	 * not allowed, too low parameters and so on (4xx)
	 *
	 * @param result - input result
	 * @return true / false
	 */
	public static boolean isFailure(SIPResult result)
	{
		return isFailure(result.value());
	}

	/**
	 * if input result is server internal error (5xx). This
	 * error can means something like - unable to allocate memory,
	 * not implemented method, bad gateway, too less or more resources
	 * and so on
	 *
	 * @param result - input result
	 * @return true / false
	 */
	public static boolean isServerError(SIPResult result)
	{
		return isServerError(result.value());
	}

	/**
	 * if input result global request error (6xx). Now in
	 * the brief it is includes the same methods as 4xx
	 * groups but remember that it is mostly for SIP servers.
	 *
	 * @param result - input result
	 * @return true / false
	 */
	public static boolean isGlobalFail(SIPResult result)
	{
		return isGlobalFail(result.value());
	}

	/**
	 * this method will search result pair by given int code value
	 * <p>
	 * If no result with that value is found, the generic result of
	 * the code's class is returned (e.g. 299 returns OK, 499 returns
	 * Bad Request)
	 *
	 * @param code - input code value
	 * @return SIPResult, never null
	 */
	public static SIPResult find(int code)
	{
		// Early exit relies on the ascending order. For example, find(190) checks 100 through 183,
		// then breaks at 199 because 199 > 190. A constant declared out of order could be skipped
		// this way.
		for(SIPResult result : values())
		{
			if(result.mValue > code)
			{
				break;
			}

			// Exact match: the constant for this code is returned. Codes between listed ones fall
			// through to the class fallback below.
			if(result.mValue == code)
			{
				return result;
			}
		}
		// Fallback by class. For example, 299 gives SIP_200_OK and 499 gives SIP_400_BadRequest.
		// Any code below 200, including 0 and negatives, gives SIP_100_Trying.
		if(code < 200)
		{
			return SIP_100_Trying;
		}
		else if(code < 300)
		{
			return SIP_200_OK;
		}
		else if(code < 400)
		{
			return SIP_300_MultipleChoices;
		}
		else if(code < 500)
		{
			return SIP_400_BadRequest;
		}
		else if(code < 600)
		{
			return SIP_500_ServerInternalError;
		}
		// Every code from 600 up lands here, including 700 and above. isGlobalFail() returns false
		// for those codes even though find() maps them to a 6xx constant.
		return SIP_600_BusyEverywhere;
	}

	/**
	 * Get integer value of the result
	 *
	 * @return - integer code value
	 */
	public int value()
	{
		// Always equals the number given in the constant's declaration.
		return mValue;
	}

	/**
	 * if input code is bad request, unauthorized, method
	 * not allowed, too low parameters and so on (4xx)
	 *
	 * @param code - input code
	 * @return true / false
	 */
	public static boolean isFailure(int code)
	{
		// All the range checks are half-open, [low, low + 100). A code outside 100..699 makes
		// every one of them false.
		return code >= 400 && code < 500;
	}

	/**
	 * if input code is  global request error (6xx). Now in
	 * the brief it is includes the same methods as 4xx
	 * groups but remember that it is mostly for SIP servers.
	 *
	 * @param code  - input code
	 * @return true / false
	 */
	public static boolean isGlobalFail(int code)
	{
		return code >= 600 && code < 700;
	}

	/**
	 * if input code is multiple choice (3xx)
	 *
	 * @param code  - input code
	 * @return true / false
	 */
	public static boolean isMultipleChoices(int code)
	{
		return code >= 300 && code < 400;
	}

	/**
	 * if input code is provisional (1xx)
	 *
	 * @param code   - input code
	 * @return true / false
	 */
	public static boolean isProvisional(int code)
	{
		// Codes below 100 fail this check, but find() still maps them to SIP_100_Trying.
		return code >= 100 && code < 200;
	}

	/**
	 * if input code is server internal error (5xx). This
	 * error can means something like - unable to allocate memory,
	 * not implemented method, bad gateway, too less or more resources
	 * and so on
	 *
	 * @param code  - input code
	 * @return true / false
	 */
	public static boolean isServerError(int code)
	{
		return code >= 500 && code < 600;
	}

	/**
	 * if input code is success (2xx)
	 *
	 * @param code - input code
	 * @return true / false
	 */
	public static boolean isSuccess(int code)
	{
		return code >= 200 && code < 300;
	}

}
