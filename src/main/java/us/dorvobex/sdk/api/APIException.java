/*
 * Carries an SDK result code as a checked exception and offers it in two forms: the SDKResult
 * stored at construction and an APIResult derived on demand. APIResult lists the public result
 * kinds, each holding the code of its SDKResult counterpart, and find converts any code to one of
 * them through a lookup table, falling back to NotOk.
 */
package us.dorvobex.sdk.api;

/**
 * Exception class that all API exceptions are derived from.
 * 
 *
 */
public class APIException extends Exception {

    /** Serial version UID. */
    private static final long serialVersionUID = 4876345876345876459L;
    /** The error result associated with the exception. */
    private final SDKResult error;

    public APIException(SDKResult error) {
        super("APIException[" + error.result() + "] = " + error);
        this.error = error;
    }

    /**
     * Only the numeric code is kept: it is looked up again as an SDKResult, while the message is
     * built from the APIResult itself.
     */
    public APIException(APIResult apiResult) {
        super("APIException[" + apiResult.result() + "] = " + apiResult);
        this.error = SDKResult.find(apiResult.result());
    }

    public APIException(int result) {
        this(SDKResult.find(result));
    }

    /**
     * Recomputed on each call by passing the stored code through APIResult.find, so generic codes
     * come back as their mapped kind.
     */
    public APIResult getResult() {
        return APIResult.find(error.result());
    }

    public SDKResult getSDKResult() {
        return error;
    }

    public enum APIResult {
        Ok(SDKResult.OK.result()),
        NotOk(SDKResult.HAPIRET_NOTOK.result()),
        NotYetImplemented(SDKResult.HAPIRET_NOT_YET_IMPLEMENTED.result()),
        NotInitialised(SDKResult.HAPIRET_NOT_INITIALIZED.result()),
        BadParameter(SDKResult.HAPIRET_BADPARAM.result()),
        BadType(SDKResult.HAPIRET_BADTYPE.result()),
        BadRange(SDKResult.HAPIRET_BADRANGE.result()),
        ReadOnly(SDKResult.HAPIRET_READONLY.result()),
        Memory(SDKResult.HAPIRET_MEMORY.result()),
        File(SDKResult.HAPIRET_FILE.result()),
        RequireRegistrar(SDKResult.HAPIRET_REQUIRE_REGISTRAR.result()), 
        MalformedNumber(SDKResult.HAPIRET_MALFORMED_NUMBER.result()),
        NotSupported(SDKResult.HAPIRET_NOT_SUPPORTED.result()), 
        NotAvailable(SDKResult.HAPIRET_NOT_AVAILABLE.result()), 
        UnknownCallOrChannel(SDKResult.HAPIRET_UNKNOWN_CALL_OR_CHANNEL.result()), 
        TooManyCalls(SDKResult.HAPIRET_TOO_MANY_CALLS.result())
        
        ;
        /**
         * Pairs of generic code and matching APIResult code; the scan below stops at the first row
         * whose generic code exceeds the input, so rows must stay in ascending order of their
         * first column.
         */
        private static final int[][] LUT = { {SDKResult.NOTOK.result(), NotOk.result()}, 
        		{SDKResult.NOTIMPLEMENTED.result(), NotYetImplemented.result()}, 
        		{SDKResult.NOTSUPPORTED.result(), NotSupported.result()},
        		{SDKResult.BAD_PARAMETER.result(), BadParameter.result()},
        		{SDKResult.OBJECT_NOT_FOUND.result(), UnknownCallOrChannel.result()} };

        private APIResult(int r) { this.result = r;}

        /** Return the result code. */
        public int result() {
            return result;
        }

        private static int translateGenericToHAPIResult(final int result) {
        	// Map generic SDK result codes to their HAPI equivalents via the lookup table;
        	// codes without a mapping are returned unchanged.
        	int t = result;
        	// Only codes below NotOk's code are translated; an input equal to a row's first column
        	// becomes that row's second column, and any other input is returned as is.
        	if (t < NotOk.result()) {
        	  for (int i = 0; i < LUT.length; i++) {
        	    if (result == LUT[i][0]) {
        	      t = LUT[i][1];
        	      break;
        	    }
        	    if (result < LUT[i][0]) {
        	      t = result;
        	      break;
        	    }
        	  }
        	}
        	
        	return t;
        }
        
        public static APIResult find(int result) {
        	
                result = translateGenericToHAPIResult(result);
        	
                // Relies on values() being in ascending code order: the loop quits once an entry's
                // code passes the target, and any code without an exact match ends as NotOk.
                for (APIResult errorState : APIResult.values()) {
                        if (errorState.result() > result) {
                                break;
                        }
                        if (errorState.result() == result) {
                                return errorState;
                        }
                }
                return APIResult.NotOk;
        }

        private final int result;
    }
}
