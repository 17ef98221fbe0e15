/*
 * Builds a problem-report manifest and writes it as JSON to a file in the app cache directory. The
 * work is delivered through an RxJava Single. generateManifest stamps the current time and fills a
 * ProblemReportingManifest. It serializes the manifest with the injected Gson and passes the text
 * to writeToFile, which returns the written File.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import android.media.MediaScannerConnection
import com.google.gson.Gson
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import us.dorvobex.core.api.IReportManifestRepository
import us.dorvobex.core.models.diagnostic.ProblemReportingManifest

class ReportManifestRepositoryImpl : IReportManifestRepository {

    var context: Context
    val gson: Gson
    constructor(context: Context, gson: Gson) : super() {
        this.context = context
        this.gson = gson
    }

    override fun generateManifest(envName: String, username: String, guid: String, endpoint: String, purpose: String, description: String): Single<File> {
        // defer plus fromCallable means nothing runs until subscription, and each subscription
        // takes a fresh timestamp and rewrites the file.
        return Single.defer{
            Single.fromCallable {

                // Locale.US keeps digits and the zone name in fixed US form whatever the device
                // locale is.
                var formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US)
                val dateFormatted: String = formatter.format(Calendar.getInstance().time)
                val manifest = ProblemReportingManifest(
                        "1",
                        envName,
                        dateFormatted,
                        username,
                        guid,
                        endpoint,
                        purpose,
                        description
                )

                return@fromCallable writeToFile(context, "Manifest.json", gson.toJson(manifest).toString());
            }
        }
    }

    @Throws(IOException::class)
    private fun writeToFile(context: Context, fileName: String, content: String): File {
        // The path is always cacheDir plus separator plus the name, so every manifest lands in the
        // same file, and writeText replaces whatever an earlier call wrote there.
        val file = File("${context.cacheDir}${File.separator}$fileName")
        if (!file.exists()) {
            file.createNewFile()
        }
        file.setReadable(true)
        file.setWritable(true)
        MediaScannerConnection.scanFile(context,arrayOf(file.absolutePath),null,null);
        file.writeText(content)
        return file
    }
}
