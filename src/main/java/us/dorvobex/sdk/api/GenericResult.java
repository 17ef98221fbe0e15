/*
 * Packs a result from one of four sources (SIP, SDK, HTTP or system error) into a single int whose
 * top byte names the source and whose low 24 bits hold the code, and decodes it again. The static
 * make methods and the constructors build the packed value; for example, HTTP 404 (0x194) becomes
 * 0x02000194. The is, get and toString methods read the category first and then interpret the low
 * bits for that source.
 */
package us.dorvobex.sdk.api;

import android.os.Build;
import android.system.OsConstants;

import us.dorvobex.sdk.util.Text;

public class GenericResult
{
    /**
     * SIP uses category 0, so any value whose top byte is zero, including a plain int given to the
     * int constructor, is read as a SIP result.
     */
    private static final int CATEGORY_MASK = 0xff000000;

    private static final int CATEGORY_SIPRESULT    = 0x00000000;
    private static final int CATEGORY_SDKRESULT    = 0x01000000;
    private static final int CATEGORY_HTTPRESULT   = 0x02000000;
    private static final int CATEGORY_SYSTEMERROR  = 0x03000000;

    private final int mResponse;

    public static int makeGenericResult(SDKResult result) {
        // Only the low 24 bits of the code survive; higher bits are dropped before the category is
        // ORed in.
        return (result.result() & 0x00ffffff) | CATEGORY_SDKRESULT;
    }

    public static int makeGenericResult(SIPResult result) {
        return (result.value() & 0x00ffffff) | CATEGORY_SIPRESULT;
    }

    public static int makeGenericResult(HTTPResult result) {
        return (result.value() & 0x00ffffff) | CATEGORY_HTTPRESULT;
    }

    public static int makeSystemError(int result) {
        // A negative error number keeps only its low 24 bits, so -1 is stored as 0x00ffffff.
        return (result & 0x00ffffff) | CATEGORY_SYSTEMERROR;
    }

    public GenericResult(int response)
    {
        mResponse = response;
    }

    public GenericResult(SDKResult result)
    {
        mResponse = makeGenericResult(result);
    }

    public GenericResult(SIPResult result)
    {
        mResponse = makeGenericResult(result);
    }

    public GenericResult(HTTPResult result)
    {
        mResponse = makeGenericResult(result);
    }


    private int getCategory() {
        return mResponse & CATEGORY_MASK;
    }

    private int getRawResponse() {
        return mResponse & 0x00ffffff;
    }

    public int getGenericResult() {
        return mResponse;
    }

    public boolean isSIPResult() {
        return getCategory() == CATEGORY_SIPRESULT;
    }

    public boolean isSDKResult() {
        return getCategory() == CATEGORY_SDKRESULT;
    }

    public boolean isHTTPResult() {
        return getCategory() == CATEGORY_HTTPRESULT;
    }

    public boolean isSystemError() {
        return getCategory() == CATEGORY_SYSTEMERROR;
    }

    /**
     * Top-byte values other than the four categories count as not successful.
     */
    public boolean isSuccess() {
        if (isSDKResult()) {
            return getRawResponse() == SDKResult.OK.result();
        } else if (isSIPResult()) {
            return SIPResult.isSuccess(getRawResponse());
        } else if (isHTTPResult()) {
            return HTTPResult.isSuccess(getRawResponse());
        } else if (isSystemError()) {
            return getRawResponse() == 0;
        }
        return false;
    }

    public SDKResult getSDKResult() {
        SDKResult sdkResult = null;
        if (isSDKResult()) {
            sdkResult = SDKResult.find(getRawResponse());
        }
        return sdkResult;
    }

    public SIPResult getSIPResult() {
        SIPResult sipResult = null;
        if (isSIPResult()) {
            sipResult = SIPResult.find(getRawResponse());
        }
        return sipResult;
    }

    public HTTPResult getHTTPResult() {
        HTTPResult httpResult = null;
        if (isHTTPResult()) {
            httpResult = HTTPResult.find(getRawResponse());
        }
        return httpResult;
    }

    public int getSystemError() {
        // The raw code is masked to 24 bits and so is never negative, which lets -1 signal that
        // the value is not a system error.
        return (isSystemError() ? getRawResponse() : -1);
    }

    @Override
    public String toString()
    {
        if (isSIPResult())
            return getSIPResult().toString();

        if (isSDKResult())
            return getSDKResult().toString();

        if (isHTTPResult())
            return getHTTPResult().toString();

        // System errors are named from OsConstants with the E prefix only on API level 21 or
        // later; on older levels, and for unknown categories, the hex fallback below is returned.
        if (isSystemError() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return Text.interpretItem(getRawResponse(), OsConstants.class, "E");

        return "Unknown(" + Integer.toHexString(mResponse) + ")";
    }
}
