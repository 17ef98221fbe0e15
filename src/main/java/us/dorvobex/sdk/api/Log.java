/*
 * Mirrors the android.util.Log call style but sends every message to the native trace system in
 * Debug. Each tag is registered as a Debug trace module on first use, and its handle is cached in
 * a static map shared by all threads and guarded by the Log class lock. The logging methods
 * convert the priority to a single Debug level and append the Android stack trace text when a
 * Throwable is given; the custom-priority methods register, unregister or clear modules in the
 * same cache.
 */
package us.dorvobex.sdk.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class Log
{
    @Retention(RetentionPolicy.SOURCE)
    public @interface DebugPriority {}

    @DebugPriority public static final int VERBOSE =  2;
    @DebugPriority public static final int DEBUG =    3;
    @DebugPriority public static final int INFO =     4;
    @DebugPriority public static final int WARN =     5;
    @DebugPriority public static final int ERROR =    6;
    @DebugPriority public static final int ASSERT =   7;

    /**
     * Maps each tag to the trace handle it was registered with; every read and write happens while
     * holding the Log class lock.
     */
    private static final HashMap<String, TagInfo> sCachedTagInfo = new HashMap<String, TagInfo>();

    public static void d(String tag, String message, Throwable throwable)
    {
        println(DEBUG, tag, message + '\n' + getStackTraceString(throwable));
    }

    public static void d(String tag, String message)
    {
        println(DEBUG, tag, message);
    }

    public static void e(String tag, String message, Throwable throwable)
    {
        println(ERROR, tag, message + '\n' + getStackTraceString(throwable));
    }

    public static void e(String tag, String message)
    {
        println(ERROR, tag, message);
    }

    public static void i(String tag, String message, Throwable throwable)
    {
        println(INFO, tag, message + '\n' + getStackTraceString(throwable));
    }

    public static void i(String tag, String message)
    {
        println(INFO, tag, message);
    }

    public static void v(String tag, String message, Throwable tr)
    {
        println(VERBOSE, tag, message + '\n' + getStackTraceString(tr));
    }

    public static void v(String tag, String message)
    {
        println(VERBOSE, tag, message);
    }

    public static void w(String tag, String message, Throwable tr)
    {
        println(WARN, tag, message + '\n' + getStackTraceString(tr));
    }

    public static void w(String tag, Throwable tr)
    {
        println(WARN, tag, getStackTraceString(tr));
    }

    public static void w(String tag, String message)
    {
        println(WARN, tag, message);
    }

    public static void wtf(String tag, String message, Throwable tr)
    {
        println(ASSERT, tag, message + '\n' + getStackTraceString(tr));
    }

    public static void wtf(String tag, Throwable tr)
    {
        println(ASSERT, tag, getStackTraceString(tr));
    }

    public static void wtf(String tag, String message)
    {
        println(ASSERT, tag, message);
    }

    /**
     * Registers the tag's trace module with all levels at or above the given priority.
     * Calling it again for a known tag re-registers the module with the new priority.
     */
    @Deprecated
    public static synchronized void setCustomPriority(String tag, @DebugPriority int priority)
    {
        TagInfo tagInfo = sCachedTagInfo.get(tag);

        // A new tag is registered with a level mask built from priority and then cached; for
        // example, WARN yields ERROR | WARN.
        if (tagInfo == null)
            sCachedTagInfo.put(tag, new TagInfo(Debug.registerTraceModule(tag, priorityToMultipleLevels(priority))));
        else
            Debug.registerTraceModule(tag, priorityToMultipleLevels(priority));
    }

    /**
     * Forgets the tag and unregisters its trace module.
     */
    @Deprecated
    public static synchronized void removeCustomPriority(String tag)
    {
        TagInfo tagInfo = sCachedTagInfo.get(tag);

        if (tagInfo != null)
        {
            // The tag leaves the cache before its module is unregistered, so a later log call on
            // the same tag registers a fresh module.
            sCachedTagInfo.remove(tag);
            Debug.unregisterTraceModule(tagInfo.traceHandle);
        }
    }

    /**
     * @deprecated Use {@link Log#clearAllCustomPriorities()} instead
     */
    @Deprecated
    public static void clearAllCustomPriorites()
    {
        clearAllCustomPriorities();
    }

    @Deprecated
    public static synchronized void clearAllCustomPriorities()
    {
        // Unregisters every cached module, including those created implicitly by println, and then
        // empties the cache.
        for (TagInfo tag : sCachedTagInfo.values())
            Debug.unregisterTraceModule(tag.traceHandle);
        sCachedTagInfo.clear();
    }

    private static void println(@DebugPriority int priority, String tag, String message)
    {
        TagInfo tagInfo;
        // Only the lookup and first-time registration run under the lock, so the same tag cannot
        // be registered twice, while the trace call itself runs outside it.
        synchronized (Log.class)
        {
            tagInfo = sCachedTagInfo.get(tag);

            if (tagInfo == null)
            {
                // First use registers the tag with no level mask and no initial trace mask.
                tagInfo = new TagInfo(Debug.registerTraceModule(tag));
                sCachedTagInfo.put(tag, tagInfo);
            }
        }

        Debug.trace(tagInfo.traceHandle, priorityToSingleLevel(priority), message);
    }

    public static String getStackTraceString(Throwable tr)
    {
        return android.util.Log.getStackTraceString(tr);
    }

    public static boolean isLoggable(String tag, @DebugPriority int level)
    {
        // Returns true for every tag and level.
        return true;
    }

    @Debug.Level.DebugLevels
    private static int priorityToMultipleLevels(@DebugPriority int priority)
    {
        @Debug.Level.DebugLevels
        int levels = 0;

        // Priorities below VERBOSE give an empty mask, and each threshold adds the levels at or
        // above it: DEBUG (3) sets ERROR, WARN, INFO and DEBUG. A priority above ERROR, such as
        // ASSERT, sets no bits.
        if (priority < VERBOSE) return levels;
        if (priority <= ERROR) levels |= Debug.Level.ERROR;
        if (priority <= WARN) levels |= Debug.Level.WARN;
        if (priority <= INFO) levels |= Debug.Level.INFO;
        if (priority <= DEBUG) levels |= Debug.Level.DEBUG;
        if (priority <= VERBOSE) levels |= Debug.Level.VERBOSE;

        return levels;
    }

    @Debug.Level.DebugLevel
    private static int priorityToSingleLevel(@DebugPriority int priority)
    {
        // ASSERT shares the ERROR level, and any unrecognized priority is traced as VERBOSE.
        switch (priority)
        {
            case ERROR:
            case ASSERT:
                return Debug.Level.ERROR;
            case WARN:
                return Debug.Level.WARN;
            case INFO:
                return Debug.Level.INFO;
            case DEBUG:
                return Debug.Level.DEBUG;
            case VERBOSE:
            default:
                return Debug.Level.VERBOSE;
        }
    }

    /**
     * Holds the trace handle returned when a tag was registered.
     */
    private static class TagInfo
    {
        int traceHandle;

        TagInfo(int traceHandle)
        {
            this.traceHandle = traceHandle;
        }
    }
}
