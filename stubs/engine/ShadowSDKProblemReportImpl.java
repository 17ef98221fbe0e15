// Stand-in for the native problem-report builder behind us.dorvobex.sdk.service.SDKProblemReportImpl (its JNI methods), under Robolectric.
package engine;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.GenericResult;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.receiver.event.SDKProblemReportEvent.Stage;

/**
 * A report collects the files added to it; sending zips them and posts the zip through the SDK's
 * own ReportUploader on a background thread, reporting each stage back through
 * SDKProblemReportImpl.dispatchReportEvent as the native builder does.
 */
@Implements(className = "us.dorvobex.sdk.service.SDKProblemReportImpl", isInAndroidSdk = false)
public class ShadowSDKProblemReportImpl {

    private static final Map<Long, List<File>> files = new ConcurrentHashMap<>();

    @Implementation
    protected void JNIReportAddFile(long context, String fileName) throws APIException {
        File file = new File(fileName);
        if (!file.isFile()) throw new APIException(SDKResult.OBJECT_NOT_FOUND);
        files.computeIfAbsent(context, c -> new ArrayList<>()).add(file);
    }

    @Implementation
    protected void JNIReportSendReport(long context, String fileTransferServer, int flags, String serverParameter, String extraText) {
        List<File> report = new ArrayList<>(files.getOrDefault(context, new ArrayList<>()));
        new Thread(() -> {
            dispatch(context, Stage.Collecting, 100);
            dispatch(context, Stage.Building, 0);
            File zip;
            try {
                zip = File.createTempFile("report-" + context + "-", ".zip");
                try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                    for (File file : report) {
                        out.putNextEntry(new ZipEntry(file.getName()));
                        try (InputStream in = new FileInputStream(file)) {
                            in.transferTo(out);
                        }
                        out.closeEntry();
                    }
                }
            } catch (IOException e) {
                dispatch(context, Stage.Error, GenericResult.makeGenericResult(SDKResult.HAPIRET_FILE));
                return;
            }
            dispatch(context, Stage.Building, 100);
            try {
                Class<?> uploaderClass = Class.forName("us.dorvobex.sdk.service.ReportUploader");
                Object uploader = ReflectionHelpers.callConstructor(uploaderClass, from(long.class, context));
                int result = ReflectionHelpers.callInstanceMethod(uploaderClass, uploader, "upload",
                        from(String.class, zip.getAbsolutePath()), from(String.class, fileTransferServer), from(int.class, flags),
                        from(String.class, serverParameter == null ? "" : serverParameter),
                        from(String.class, extraText == null ? "" : extraText));
                if (new GenericResult(result).isSuccess()) {
                    dispatch(context, Stage.Sending, 100);
                } else {
                    dispatch(context, Stage.Error, result);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                zip.delete();
            }
        }, "engine-report").start();
    }

    @Implementation
    protected void JNIReportClose(long context, int flags) {
        if ((flags & 4) == 0) files.remove(context);
    }

    static void dispatch(long context, Stage stage, long info) {
        try {
            ReflectionHelpers.callStaticMethod(Class.forName("us.dorvobex.sdk.service.SDKProblemReportImpl"), "dispatchReportEvent",
                    from(long.class, context), from(int.class, stage.ordinal()), from(long.class, info));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
