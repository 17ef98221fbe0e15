/*
 * Dumps the current logcat buffer for the app's package into a text file in the cache directory
 * and exposes the result as an RxJava Single. The Single can be mapped to a file Uri or that Uri's
 * string form. Nothing runs until the Single is subscribed. Each subscription overwrites the same
 * file, so two concurrent subscriptions write to one path.
 */
package ua.draverio.purplevrsnewdesign.utils;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class DiagnosticLog {

    public static Single<File> getLogsFile(Context context) {
        // Because of defer plus fromCallable, the file and process work happens on each
        // subscription, on whatever scheduler the caller subscribes on. Any IOException is
        // delivered as onError.
        return Single.defer(() -> Single.fromCallable(() -> {
            // The old file is deleted and recreated, so each run starts from an empty file instead
            // of appending.
            File outputFile = new File(context.getCacheDir() + File.separator + "/p3_log.txt");
            if (outputFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                outputFile.delete();
            }

            //noinspection ResultOfMethodCallIgnored
            outputFile.createNewFile();

            //noinspection ResultOfMethodCallIgnored
            outputFile.setReadable(true);
            //noinspection ResultOfMethodCallIgnored
            outputFile.setWritable(true);

            FileWriter fWriter = new FileWriter(outputFile.getAbsoluteFile());

            // The -d flag makes logcat print the buffered log and exit, so the read loop below
            // ends at end of stream.
            Process process = Runtime.getRuntime().exec("logcat -d us.dorvobex.purplevrs");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            BufferedWriter writer = new BufferedWriter(fWriter);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                writer.write(line);
                writer.write("\n");
            }
            // Closing the BufferedWriter flushes it and also closes the wrapped FileWriter.
            writer.close();
            return outputFile;
        }));
    }

    public static Single<Uri> getLogsFileUri(Context context) {
        return getLogsFile(context).map(Uri::fromFile);
    }

    public static Single<String> getLogs(Context context) {
        return getLogsFileUri(context)
                .map(Uri::toString);
    }

}
