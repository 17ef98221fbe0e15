package us.dorvobex.sdk.api;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.Inet6Address;
import java.net.InetAddress;

import us.dorvobex.sdk.service.LibraryLoader;

/**
 * Static entry point to the native trace facility. The native libraries are loaded once, when this
 * class is first used.
 */
public class Debug
{
    /**
     * Loaded during class initialisation. Methods that test areAllLibrariesLoaded() fall back to
     * no-ops or 0 when loading failed.
     */
    private static final LibraryLoader sJNILoader =
            new LibraryLoader("UtilZip", "Xyclops").loadAllLibraries();

    public static final int MAX_MODULE_NAME = 31;

    private Debug() {}

    /**
     * Does nothing if the native libraries could not be loaded.
     */
    public static void traceShow()
    {
        if (sJNILoader.areAllLibrariesLoaded())
            JNITraceShow();
    }

    /**
     * Set the log file rotation parameters.
     * Does nothing if the native libraries could not be loaded.
     *
     * @param rotationMaxFileSize maximum file size before rotation
     * @param rotationMaxDays rotation period in days
     */
    public static void setLogFileRotation(long rotationMaxFileSize, int rotationMaxDays) throws APIException
    {
        if (sJNILoader.areAllLibrariesLoaded())
            JNISetLogFileRotation(rotationMaxFileSize, rotationMaxDays);
    }

    /**
     * Returns the debug file max size, or 0 if the native libraries are not loaded.
     */
    public static long getOutputFileMaxSize()
    {
        return sJNILoader.areAllLibrariesLoaded() ? JNIGetOutputFileMaxSize() : 0;
    }

    /**
     * Returns the debug file max files, or 0 if the native libraries are not loaded.
     */
    public static int getOutputFileMaxFiles()
    {
        return sJNILoader.areAllLibrariesLoaded() ? JNIGetOutputFileMaxFiles() : 0;
    }

    /**
     * Load the trace configuration from the given file.
     * Does nothing if the native libraries could not be loaded.
     * @param file - trace configuration file
     */
    public static void loadTrace(File file)
    {
        if (sJNILoader.areAllLibrariesLoaded())
            JNILoadTrace(file.getAbsolutePath());
    }

    /**
     * Register a new trace module.
     * @param moduleName the name of the trace module
     * @return debug trace handle
     */
    public static int registerTraceModule(String moduleName)
    {
        return registerTraceModule(moduleName, 0, 0);
    }

    public static int registerTraceModule(String moduleName, @Level.DebugLevels int levelMask)
    {
        return registerTraceModule(moduleName, levelMask, 0);
    }

    /**
     * Unlike the getters and setters above, this and the methods below call into native code
     * without first checking that the libraries loaded.
     */
    public static int registerTraceModule(String moduleName,
                                          @Level.DebugLevels int levelMask,
                                          int initialTraceMask)
    {
        return JNIRegisterTraceModule(moduleName, levelMask, initialTraceMask);
    }

    /**
     * Unregister trace module unregisters the specified debug trace module.
     * @param traceHandle trace handle returned by a prior call to registerTraceModule
     */
    public static void unregisterTraceModule(int traceHandle)
    {
        JNIUnregisterTraceModule(traceHandle);
    }

    /**
     * Set the trace output to the default debug output route.
     */
    public static void setTraceOutputDefault()
    {
        // An APIException is only printed, so callers never have to handle failure of the default
        // route.
        try
        {
            JNISetTraceOutputRoute(OutputRoute.Default.route(), null);
        }
        catch (APIException ignored)
        {
            ignored.printStackTrace();
        }
    }

    /**
     * Set the trace output to a specific file.
     */
    public static void setTraceOutputFile(File output) throws APIException
    {
        // Files and sockets share the Path route and are told apart only by the format of the path
        // string.
        JNISetTraceOutputRoute(OutputRoute.Path.route(), output.getAbsolutePath());
    }

    /**
     * Set the trace output to a specific network address.
     */
    public static void setTraceOutputSocket(InetAddress traceDestination, int port) throws APIException
    {
        StringBuilder socketPath = new StringBuilder();
        // IPv6 addresses are wrapped in brackets; the port follows after a single space.
        if (traceDestination instanceof Inet6Address)
            socketPath.append('[').append(traceDestination.getHostAddress()).append("] ").append(port);
        else
            socketPath.append(traceDestination.getHostAddress()).append(' ').append(port);

        JNISetTraceOutputRoute(OutputRoute.Path.route(), socketPath.toString());
    }

    public static void trace(int traceHandle, @Level.DebugLevel int debugLevel, String message)
    {
        JNITrace(traceHandle, debugLevel, message);
    }


    private static native int JNIRegisterTraceModule(String moduleName, int levelMask, int initialTraceMask);
    private static native void JNIUnregisterTraceModule(int traceHandle);
    private static native void JNITrace(int traceHandle, int debugLevel, String message);
    private static native void JNITraceShow();
    private static native void JNILoadTrace(String traceFile);
    private static native void JNISetTraceOutputRoute(int outputRoute, String path) throws APIException;
    private static native void JNISetLogFileRotation(long rotationMaxFileSize, int rotationMaxDays) throws APIException;
    private static native long JNIGetOutputFileMaxSize();
    private static native int JNIGetOutputFileMaxFiles();

    /**
     * The route numbers are passed straight to native code, so they must keep these values.
     */
    private enum OutputRoute
    {
        Default(0),
        Path(2),
        Socket(4);

        private final int route;

        OutputRoute(int routeValue)
        {
            this.route = routeValue;
        }

        int route()
        {
            return route;
        }
    }

    /**
     * Trace levels are single bits, so several can be OR-ed into one mask. Bits 2-3, 7, 14-15 and
     * 20 and above have no name here.
     */
    public static class Level
    {
        public static final int ERROR       = (1 << 0);
        public static final int WARN        = (1 << 1);
        public static final int ACTION      = (1 << 4);
        public static final int RESULT      = (1 << 5);
        public static final int EVENT       = (1 << 6);
        public static final int INFO        = (1 << 8);
        public static final int DEBUG       = (1 << 9);
        public static final int DETAIL      = (1 << 10);
        public static final int VERBOSE     = (1 << 11);
        public static final int TIMING1     = (1 << 12);
        public static final int TIMING2     = (1 << 13);
        public static final int STREAM1     = (1 << 16);
        public static final int STREAM2     = (1 << 17);
        public static final int STREAM3     = (1 << 18);
        public static final int STREAM4     = (1 << 19);
        /**
         * Every bit except the sign bit.
         */
        public static final int ALL         = 0x7fffffff;
        public static final int ALWAYS      = 0;

        /**
         * DebugLevel marks a single level bit. DebugLevels marks a mask of level bits.
         */
        @Retention(RetentionPolicy.SOURCE) public @interface DebugLevel{}

        @Retention(RetentionPolicy.SOURCE) public @interface DebugLevels{}

        /**
         * Adds a separating space only when something has already been written, so the result has
         * no leading space.
         */
        private static StringBuilder pad(StringBuilder s)
        {
            if (s.length() != 0) s.append(" ");
            return s;
        }

        /**
         * Lists the set bits in ascending order. For example, ERROR|INFO gives "Error Info".
         * Unnamed bits and ALWAYS (0) give "".
         */
        public String toString(@DebugLevels int level)
        {
            StringBuilder levelString = new StringBuilder();
            if ((level & ERROR) != 0) pad(levelString).append("Error");
            if ((level & WARN) != 0) pad(levelString).append("Warn");
            if ((level & ACTION) != 0) pad(levelString).append("Action");
            if ((level & RESULT) != 0) pad(levelString).append("Result");
            if ((level & EVENT) != 0) pad(levelString).append("Event");
            if ((level & INFO) != 0) pad(levelString).append("Info");
            if ((level & DEBUG) != 0) pad(levelString).append("Debug");
            if ((level & DETAIL) != 0) pad(levelString).append("Detail");
            if ((level & VERBOSE) != 0) pad(levelString).append("Verbose");
            if ((level & TIMING1) != 0) pad(levelString).append("Timing1");
            if ((level & TIMING2) != 0) pad(levelString).append("Timing2");
            if ((level & STREAM1) != 0) pad(levelString).append("Stream1");
            if ((level & STREAM2) != 0) pad(levelString).append("Stream2");
            if ((level & STREAM3) != 0) pad(levelString).append("Stream3");
            if ((level & STREAM4) != 0) pad(levelString).append("Stream4");
            return levelString.toString();
        }
    }
}
