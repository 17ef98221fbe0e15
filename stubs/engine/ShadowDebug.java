// Stand-in for the native trace facility behind us.dorvobex.sdk.api.Debug (its JNI methods), under Robolectric.
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import us.dorvobex.sdk.api.Debug;

/**
 * Trace modules keep their name and level mask; a trace is written when its level is ALWAYS or in
 * the module's mask (errors and warnings for a module registered without one), to standard output
 * or, once a path route is set, appended to that file.
 */
@Implements(value = Debug.class, isInAndroidSdk = false)
public class ShadowDebug {

    private static final int PATH_ROUTE = 2;
    private static final AtomicInteger nextHandle = new AtomicInteger(1);
    private static final Map<Integer, String> names = new ConcurrentHashMap<>();
    private static final Map<Integer, Integer> masks = new ConcurrentHashMap<>();
    private static String path = null;
    private static long maxFileSize = 0;
    private static int maxFiles = 0;

    @Implementation
    protected static int JNIRegisterTraceModule(String moduleName, int levelMask, int initialTraceMask) {
        int handle = nextHandle.getAndIncrement();
        names.put(handle, moduleName);
        masks.put(handle, levelMask != 0 ? levelMask : Debug.Level.ERROR | Debug.Level.WARN);
        return handle;
    }

    @Implementation
    protected static void JNIUnregisterTraceModule(int traceHandle) {
        names.remove(traceHandle);
        masks.remove(traceHandle);
    }

    @Implementation
    protected static void JNITrace(int traceHandle, int debugLevel, String message) {
        int mask = masks.getOrDefault(traceHandle, Debug.Level.ERROR | Debug.Level.WARN);
        if (debugLevel != Debug.Level.ALWAYS && (debugLevel & mask) == 0) return;
        String line = names.getOrDefault(traceHandle, "?") + ": " + message;
        synchronized (ShadowDebug.class) {
            if (path == null) {
                System.out.println(line);
                return;
            }
            try (Writer out = new FileWriter(path, true)) {
                out.write(line + "\n");
            } catch (IOException e) {
                System.out.println(line);
            }
        }
    }

    @Implementation
    protected static void JNISetTraceOutputRoute(int outputRoute, String path) {
        synchronized (ShadowDebug.class) {
            ShadowDebug.path = outputRoute == PATH_ROUTE ? path : null;
        }
    }

    @Implementation
    protected static void JNISetLogFileRotation(long rotationMaxFileSize, int rotationMaxDays) {
        maxFileSize = rotationMaxFileSize;
        maxFiles = rotationMaxDays;
    }

    @Implementation
    protected static long JNIGetOutputFileMaxSize() {
        return maxFileSize;
    }

    @Implementation
    protected static int JNIGetOutputFileMaxFiles() {
        return maxFiles;
    }
}
