package us.dorvobex.core.util

import android.content.Context
import android.util.Log
import us.dorvobex.sdk.api.APIException
import us.dorvobex.sdk.api.Debug
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Class for managing logs. Use Debug.trace or methods below to log information
 */
object Logger {

    private const val DEFAULT_LOG_FILE_SIZE_MB = 10
    private const val KB = 1024L
    val MB: Long = KB * KB


    /**
     * The value -1 means not initialized. isInitialized tests for it, and uninitializeLogging
     * resets to it.
     */
    private var traceId = -1 // traceId is undefined before initialization

    private var httpTraceId = -1

    private var moduleTag: String = "App"

    /**
     * Bitwise field that identifies levels at which this module will emit traces.
     */
    private var levels = 1


    val isInitialized: Boolean
        get() = traceId != -1

    /**
     * Network traces skip checkInitialization and go to the separate "HTTP" module. A null message
     * is logged as the text "null".
     */
    fun network(msg: String?) {
        Debug.trace(httpTraceId, 65536, msg ?: "null")
    }

    /**
     * checkInitialization only writes a warning to Android's log. The trace call below still runs,
     * using traceId -1 when not initialized.
     */
    fun v(tag: String, msg: String?) {
        checkInitialization()
        Debug.trace(traceId, 2048, "$tag: $msg")
    }


    fun v(tag: String, msg: String?, tr: Throwable?) {
        checkInitialization()
        Debug.trace(
            traceId, 2048,
            "$tag: $msg\n" + Log.getStackTraceString(tr)
        )
    }

    fun d(tag: String, msg: String?) {
        checkInitialization()
        Debug.trace(traceId, 512, "$tag: $msg")
    }

    fun d(tag: String, msg: String?, tr: Throwable?) {
        checkInitialization()
        Debug.trace(
            traceId, 512,
            "$tag: $msg\n" + Log.getStackTraceString(tr)
        )
    }

    fun i(tag: String, msg: String?) {
        checkInitialization()
        Debug.trace(traceId, 256, "$tag: $msg")
    }

    fun i(tag: String, msg: String?, tr: Throwable?) {
        checkInitialization()
        Debug.trace(
            traceId, 256,
            "$tag: $msg\n" + Log.getStackTraceString(tr)
        )
    }

    fun w(tag: String, msg: String?) {
        checkInitialization()
        Debug.trace(traceId, 2, "$tag: $msg")
    }

    /**
     * msg defaults to "", so callers can pass only a tag and a Throwable by name.
     */
    fun w(tag: String, msg: String? = "", tr: Throwable?) {
        checkInitialization()
        checkInitialization()
        Debug.trace(
            traceId, 2,
            "$tag: $msg\n" + Log.getStackTraceString(tr)
        )
    }

    fun e(tag: String, msg: String?) {
        checkInitialization()
        Debug.trace(traceId, 1, "$tag: $msg")
    }


    fun e(tag: String, msg: String?, tr: Throwable?) {
        checkInitialization()
        Debug.trace(
            traceId, 1,
            "$tag: $msg\n" + Log.getStackTraceString(tr)
        )
    }

    /**
     * Override default log file size max
     * @param logFileSizeMB
     */
    @Throws(APIException::class)
    fun setLogFileSize(logFileSizeMB: Int) {
        synchronized(this) {
            // Int times Long gives a byte count as Long, so 10 MB becomes 10485760 without Int
            // overflow.
            val fSize = logFileSizeMB * MB
            // Does nothing before initialization or when the size is unchanged. The current
            // maximum file count is kept.
            if (isInitialized && fSize != Debug.getOutputFileMaxSize()) {
                val maxFiles = Debug.getOutputFileMaxFiles()
                Debug.trace(
                    traceId,
                    64,
                    "Logger setLogFileSize logFileSizeMB: $logFileSizeMB (in Bytes $fSize) max files count: $maxFiles"
                )
                Debug.setLogFileRotation(fSize, maxFiles)
            }
        }
    }

    /**
     * Turn logging on/off, set properties, etc. See Debug class for details
     * @param appContext app context
     * @param moduleTag Module name that will appear in the logs
     * @param logToFile false (default) Indicates if logs should be sent to file or to the default trace output
     * @param logFileSizeLimit Optional max log file size in Mb, default value is 10
     * @param levels ORed level flags that instruct what trace logs should be sent to the output, default = 3 (error and warning).
     * @see Debug
     */
    fun initializeLogging(
        appContext: Context,
        moduleTag: String,
        logToFile: Boolean = false,
        logFileSizeLimit: Int = DEFAULT_LOG_FILE_SIZE_MB,
        levels: Int = 3
    ) {
        synchronized(this) {
            if (isInitialized) {
                // Reinitializing first unregisters both existing modules and resets output, so the
                // old trace ids are dropped before new ones are registered.
                uninitializeLogging()
            }

            this.moduleTag = moduleTag
            // The levels value is an ORed flag set. The default 3 enables error (1) and warning
            // (2), matching the flags used by e and w.
            this.levels = levels

            if (logToFile) {
                val dateFormat = SimpleDateFormat("yyMMdd'T'HHmmssZ")
                dateFormat.format(Calendar.getInstance().time)
                // Rotation is configured before the output file is set. The size is in bytes, with
                // the existing maximum file count kept.
                Debug.setLogFileRotation(
                    logFileSizeLimit * MB,
                    Debug.getOutputFileMaxFiles()
                )
                // The directory must exist before log.txt can be created inside it.
                if (!getLogDir(appContext).exists()) {
                    getLogDir(appContext).mkdirs()
                }
                val f = File(getLogDir(appContext), "log.txt")
                Debug.setTraceOutputFile(f)
            } else {
                Debug.setTraceOutputDefault()
            }

            // Modules are registered only after the output is chosen, so the traces below go to
            // that output.
            traceId = Debug.registerTraceModule(moduleTag, levels, Int.MAX_VALUE)
            httpTraceId = Debug.registerTraceModule("HTTP", levels, Int.MAX_VALUE)

            Debug.trace(
                traceId, 256, "Logger" +
                        " initialized with moduleTag: " + this.moduleTag +
                        " logFileSizeLimit: " + logFileSizeLimit

            )

            Debug.trace(
                httpTraceId,
                256,
                " Logger initialized with httpTraceId: $httpTraceId"
            )

        }
    }

    fun uninitializeLogging() {
        synchronized(this) {
            Debug.unregisterTraceModule(traceId)
            Debug.unregisterTraceModule(httpTraceId)
            // After this reset, the level methods report not initialized until initializeLogging
            // runs again.
            traceId = -1
            httpTraceId = -1
            Debug.setTraceOutputDefault()
        }
    }

    private fun getLogDir(context: Context): File = File(context.filesDir, "logs")

    /**
     * This only warns and never stops the caller from tracing.
     */
    private fun checkInitialization() {
        if (!isInitialized) {
            android.util.Log.e("Logger", "Logger is not initialized correctly! All logs will be skipped!!!")
        }
    }
}
