/*
 * Wraps a native problem-report handle (a long context) so Java callers can attach files and
 * screenshots, send the report and close it, with each operation passing the handle to a JNI
 * method. A static map from handle to wrapper lets native code call dispatchReportEvent with only
 * the handle and have the matching wrapper broadcast as an SDKProblemReportEvent through the SDK
 * service. Every constructor, including the Parcel creator, registers the new wrapper in that map,
 * and Close removes it unless bit 4 of the reason is set. Screenshot capture starts
 * ScreenCaptureService, blocks the calling worker thread until a main-looper tick arrives, then
 * captures the screen and adds the image as a file.
 */
package us.dorvobex.sdk.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.NotificationManagerAPI;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.receiver.event.SDKProblemReportEvent;

class SDKProblemReportImpl implements API.SDKProblemReport {
    private final        long                       mContext;
    /**
     * Keyed by native handle; a later wrapper with the same handle replaces the earlier entry, so
     * events go to the most recently constructed wrapper for that handle.
     */
    private static final HashMap<Long, SDKProblemReportImpl> sReportMap = new HashMap<>();

    SDKProblemReportImpl(long context) {
        // Registration happens in every constructor, so a wrapper recreated from a Parcel becomes
        // the one that native events are dispatched to from then on.
        sReportMap.put(context, this);
        mContext = context;
    }

    long getContext() {return mContext;}

    native void JNIReportAddFile(long context, String fileName) throws APIException;

    @Override
    public void AddFile(File file) throws APIException {
        // Null is rejected in Java before the native call; otherwise only the absolute path string
        // reaches native code.
        if (file == null) throw new APIException(SDKResult.BAD_PARAMETER);

        JNIReportAddFile(mContext, file.getAbsolutePath());
    }

    native void JNIReportAddScreenshot(long context) throws APIException;

    @Override
    @Deprecated
    public void AddScreenshot() throws APIException {
        JNIReportAddScreenshot(mContext);
    }


    /**
     * Starts the capture service with the notification manager's class name as an extra, then runs
     * the same wait-capture-stop sequence as the two-argument variant. Synchronized, so only one
     * capture per wrapper runs at a time. It must run off the main thread because it blocks for up
     * to 5 s waiting on a runnable posted to the main looper.
     */
    @Override
    public synchronized void AddScreenshot(Class<? extends NotificationManagerAPI> notificationManagerClass, int resultCode, Intent resultData) throws APIException {
        SDKService service = SDKService.getInstance();

        if (service == null) {
            throw new APIException(SDKResult.HAPIRET_NOT_INITIALIZED);
        }

        // is current thread the MainThreadLooper
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Debug.trace(tTrace, Debug.Level.ERROR, "AddScreenshot() cannot be started from the MainLooper()");
            throw new APIException(SDKResult.NOTSUPPORTED);
        }

        Bundle extras = new Bundle();
        // A null class fails here with NullPointerException before the service is started.
        extras.putString("notificationManagerClass", notificationManagerClass.getName());
        Intent screenCaptureIntent = new Intent(service, ScreenCaptureService.class).putExtras(extras);

        service.startService(screenCaptureIntent);

        // wait 500 ms (at most 5 s) before capturing the screen
        Semaphore onTop = new Semaphore(0);
        Handler m = new Handler(Looper.getMainLooper());
        m.postDelayed(onTop::release, 500);
        try {
            if (!onTop.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                // Each early exit stops the service it started, so no capture service is left
                // running.
                service.stopService(new Intent(service, ScreenCaptureService.class));
                throw new APIException(SDKResult.TIMEOUT);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            service.stopService(new Intent(service, ScreenCaptureService.class));
            throw new APIException(SDKResult.INTERRUPTED);
        }

        Debug.trace(tTrace, Debug.Level.ACTION, "Ready to try capturing screenshot..");

        // If no service instance exists yet, no screenshot is taken and no error is raised; the
        // method only stops the service and returns normally.
        ScreenCaptureService scs = ScreenCaptureService.getInstance();
        if (scs != null) {
            try {
                File screenshotFile = scs.takeScreenShot(resultCode, resultData);
                AddFile(screenshotFile);
            } catch (Throwable e) {
                Debug.trace(tTrace, Debug.Level.RESULT, "stopService(ScreenCaptureService)");
                if (!service.stopService(new Intent(service, ScreenCaptureService.class))) {
                    Debug.trace(tTrace, Debug.Level.ERROR, "stopService(ScreenCaptureService) - failed");
                }
                throw e;
            }
        }
        Debug.trace(tTrace, Debug.Level.RESULT, "stopService(ScreenCaptureService)");
        // stopService returns false when the service was not running; that case is only logged.
        boolean stopped = service.stopService(new Intent(service, ScreenCaptureService.class));
        if (!stopped) {
            Debug.trace(tTrace, Debug.Level.ERROR, "stopService(ScreenCaptureService) - failed");
        }
    }

    /**
     * Same flow as the variant with a class argument, but it passes no extra and requires the
     * service to have a notification API. A missing notification API is reported as
     * HAPIRET_NOT_SUPPORTED, which is a different code from the NOTSUPPORTED used for the
     * main-thread check.
     */
    @Override
    public synchronized void AddScreenshot(int resultCode, Intent resultData) throws APIException {
        SDKService service = SDKService.getInstance();

        if (service == null) {
            throw new APIException(SDKResult.HAPIRET_NOT_INITIALIZED);
        }

        // is current thread the MainThreadLooper
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Debug.trace(tTrace, Debug.Level.ERROR, "AddScreenshot() cannot be started from the MainLooper()");
            throw new APIException(SDKResult.NOTSUPPORTED);
        }

        // if we are using the default notification Provider we cannot use this function.
        if (service.getNotificationAPI() == null) {
            Debug.trace(tTrace, Debug.Level.ERROR, "AddScreenshot() called without a notification provider and SDK was started with the legacy notification Provider");
            Thread.dumpStack();
            throw new APIException(SDKResult.HAPIRET_NOT_SUPPORTED);
        }

        Intent screenCaptureIntent = new Intent(service, ScreenCaptureService.class);

        service.startService(screenCaptureIntent);

        // wait 500 ms (at most 5 s) before capturing the screen
        Semaphore onTop = new Semaphore(0);
        Handler m = new Handler(Looper.getMainLooper());
        m.postDelayed(onTop::release, 500);
        try {
            if (!onTop.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                service.stopService(new Intent(service, ScreenCaptureService.class));
                throw new APIException(SDKResult.TIMEOUT);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            service.stopService(new Intent(service, ScreenCaptureService.class));
            throw new APIException(SDKResult.INTERRUPTED);
        }

        Debug.trace(tTrace, Debug.Level.ACTION, "Ready to try capturing screenshot..");

        ScreenCaptureService scs = ScreenCaptureService.getInstance();
        if (scs != null) {
            try {
                File screenshotFile = scs.takeScreenShot(resultCode, resultData);
                AddFile(screenshotFile);
            } catch (Throwable e) {
                Debug.trace(tTrace, Debug.Level.RESULT, "stopService(ScreenCaptureService)");
                if (!service.stopService(new Intent(service, ScreenCaptureService.class))) {
                    Debug.trace(tTrace, Debug.Level.ERROR, "stopService(ScreenCaptureService) - failed");
                }
                throw e;
            }
        }
        Debug.trace(tTrace, Debug.Level.RESULT, "stopService(ScreenCaptureService)");
        boolean stopped = service.stopService(new Intent(service, ScreenCaptureService.class));
        if (!stopped) {
            Debug.trace(tTrace, Debug.Level.ERROR, "stopService(ScreenCaptureService) - failed");
        }
    }

    native void JNIReportSendReport(long context, String fileTransferServer, int flags, String serverParameter, String extraText) throws APIException;

    @Override
    public void SendReport(URL fileTransferServer, int flags, String serverParameter, String extraText) throws APIException {
        // The URL crosses to native code as its string form; a null URL throws
        // NullPointerException here.
        JNIReportSendReport(mContext, fileTransferServer.toString(), flags, serverParameter, extraText);
    }

    native void JNIReportClose(long context, int flags) throws APIException;

    @Override
    public void Close(int reason) throws APIException {
        JNIReportClose(mContext, reason);

        // bit 4 keeps the report registered for further use
        if (mContext != 0 && (reason & 4) == 0) {
            sReportMap.remove(mContext);
        }
    }

    /**
     * Native callback: resolves the handle through the map and uses stage as an ordinal into
     * Stage, so stage must lie within that enum's range. If the service is gone or the handle is
     * no longer registered (for example after Close), the event is dropped and only logged.
     */
    private static void dispatchReportEvent(long context, int stage, long result) {
        // called from native code
        final SDKService service = SDKService.getService().get();
        final SDKProblemReportImpl report = sReportMap.get(context);

        if (service != null && report != null) {
            SDKProblemReportEvent evt = new SDKProblemReportEvent(
                    report,
                    SDKProblemReportEvent.Stage.values()[stage],
                    result
            );

            service.broadcastProblemReportEvent(evt);
        } else {
            Debug.trace(
                    tTrace,
                    Debug.Level.ERROR,
                    "dispatchEvent(" + context + ", " + stage + ", " + result + ") - mContext not found!"
            );
        }
    }

    /**
     * Registered once at class load; every trace call in this class uses this module id.
     */
    private static final int tTrace = Debug.registerTraceModule("SDK-ProblemReport");


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the handle is written; createFromParcel builds a new wrapper from it through the
        // registering constructor.
        dest.writeLong(mContext);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by handle alone, and a raw Long also matches: a wrapper with handle 7 equals
        // Long.valueOf(7) and any other wrapper whose handle is 7.
        if (obj instanceof Long) {
            return ((Long) obj) == mContext;
        } else if (obj instanceof SDKProblemReportImpl) {
            return ((SDKProblemReportImpl) obj).mContext == mContext;
        } else {
            return false;
        }
    }

    public static final Parcelable.Creator<SDKProblemReportImpl> CREATOR = new Parcelable.Creator<SDKProblemReportImpl>() {
        public SDKProblemReportImpl createFromParcel(Parcel in) {
            return new SDKProblemReportImpl(in.readLong());
        }

        public SDKProblemReportImpl[] newArray(int size) {
            return new SDKProblemReportImpl[size];
        }
    };
}
