// Stand-in for the native side of us.dorvobex.sdk.service.ReportUploader (its JNI methods), under Robolectric.
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.APIProperty;
import us.dorvobex.sdk.receiver.event.SDKProblemReportEvent.Stage;

/** The uploader posts with the engine's SIP user agent, connects directly, and its progress goes out as the report's Sending stage. */
@Implements(className = "us.dorvobex.sdk.service.ReportUploader", isInAndroidSdk = false)
public class ShadowReportUploader {

    @Implementation
    protected String JNIGetUserAgent(long context) {
        return ShadowJAPI.string(APICategory.SIP_DEFS.category(), APIProperty.SIPDEF_USER_AGENT);
    }

    @Implementation
    protected void JNINotifyProgress(long context, int percentDone) {
        ShadowSDKProblemReportImpl.dispatch(context, Stage.Sending, percentDone);
    }
}
