/*
 * Caches base64 text in the app cache directory as <hash>.txt, turns a cached text into a decoded
 * <hash>.jpg on request, and keeps avatar images as <hash>.jpg in an avatar folder under the files
 * directory. The hash is the only key: writers name files by it, and the readers and
 * removeStoredFilesByHash find them by it. The void methods subscribe themselves and only print
 * failures, while the methods returning Single do nothing until the caller subscribes.
 */
package us.dorvobex.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.dorvobex.core.models.FileResult;

public class FilesConverterUtils {

    /**
     * Parallel to mHashes: entry i here is written to the file named by entry i there, so both
     * lists must grow together through addBase64.
     */
    private List<String> mStrings = new ArrayList<>();
    private List<Integer> mHashes = new ArrayList<>();

    public void addBase64(String base64, int hash) {
        mStrings.add(base64);
        mHashes.add(hash);
    }

    /**
     * Writes each queued string whose <hash>.txt does not exist yet, on a new thread, and keeps
     * any existing file. The first failed write stops the loop, so later entries are skipped, and
     * the error is only printed. The queues are never emptied, so a repeat call walks the same
     * entries again and skips those already on disk.
     */
    public void flushAllBase64(final Context mContext) {
        Single.just(mStrings)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .flatMap(strings -> {
                    for (int i = 0; i < strings.size(); i++) {
                        // Example: hash 42 gives 42.txt in the cache directory, and a negative
                        // hash keeps its minus sign in the name.
                        String fileName = mHashes.get(i) + ".txt";
                        File newFile = new File(mContext.getCacheDir() + File.separator + fileName);

                        if (!newFile.exists()) {

                            try {
                                FileOutputStream fos = new FileOutputStream(newFile);
                                fos.write(strings.get(i).getBytes());
                                fos.flush();
                                fos.close();
                            }
                            catch (Exception e) {
                                return Single.error(e);
                            }
                        }
                    }
                    return Single.just(0);
                })
                .subscribe(integer -> {},
                        Throwable::printStackTrace);
    }

    /**
     * Fire-and-forget write of one string to <hash>.txt on the io scheduler. It returns before the
     * write happens, an existing file wins over the new content, and a failure is only printed.
     */
    public static void storeBase64ToFile(final Context mContext, String base64, final int hash) {

        Single.just(base64)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    String fileName = hash + ".txt";
                    File newFile = new File(mContext.getCacheDir() + File.separator + fileName);

                    if (newFile.exists()) {
                        return Single.just(0);
                    }

                    try {
                        FileOutputStream fos = new FileOutputStream(newFile);
                        fos.write(s.getBytes());
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        return Single.error(e);
                    }

                    return Single.just(0);
                })
                .subscribe(integer -> {},
                        Throwable::printStackTrace);
    }

    /**
     * Same write as the void overload, but it runs only once the caller subscribes. It emits 0
     * whether the file already existed or was just written, and a write failure becomes an
     * Exception with a fixed message that drops the cause.
     */
    @Deprecated
    public static Single<Integer> storeBase64ToFile(final Context mContext, String base64, final int hash, boolean s) {

        return Single.just(base64)
                .subscribeOn(Schedulers.io())
                .flatMap(it -> {
                    String fileName = hash + ".txt";
                    File newFile = new File(mContext.getCacheDir() + File.separator + fileName);

                    if (newFile.exists()) {
                        return Single.just(0);
                    }

                    try {
                        FileOutputStream fos = new FileOutputStream(newFile);
                        fos.write(it.getBytes());
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        throw new Exception("Failed to store base 64 to file");
                    }
                    return Single.just(0);
                });
    }

    /**
     * Emits the <hash>.jpg file and first builds it from <hash>.txt when it is not there yet. Once
     * the image exists, the text file is no longer read.
     */
    public static Single<File> getImageFromStoredHash(final int hash, final File mCacheDir) {
        return Single.create(emitter -> {
            File newFile = new File(mCacheDir + File.separator + hash + ".jpg");
            if (!newFile.exists()) {
                try {
                    FileReader reader = new FileReader(mCacheDir + File.separator + hash + ".txt");

                    BufferedReader br = new BufferedReader(reader);
                    String line;
                    StringBuilder sb = new StringBuilder();
                    // readLine drops line breaks, so text split over several lines is joined into
                    // one base64 string before decoding.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }

                    br.close();
                    reader.close();

                    String base64 = sb.toString();
                    byte[] decode = Base64.decode(base64.getBytes(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

                    FileOutputStream fileOutput = new FileOutputStream(newFile);
                    // Re-encodes the decoded bitmap as JPEG at quality 85 rather than writing the
                    // decoded bytes as they are.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutput);
                    fileOutput.flush();
                    fileOutput.close();

                    //Delete .txt file - an image have been created.
                    File oldFile = new File(mCacheDir + File.separator + hash + ".txt");
                    // Runs only after the image is written, so the text copy is removed only once
                    // the hash can be served from the .jpg.
                    oldFile.delete();

                } catch (FileNotFoundException e) {
                    emitter.onError(e);
                }

            }
            emitter.onSuccess(newFile);
        });
    }

    @Deprecated()
    public static void removeStoredFilesByHash(Context mContext, int hash) {

        // Deletes both cached forms of a hash, text and image, so a later getImageFromStoredHash
        // has nothing to serve.
        File newFile = new File(mContext.getCacheDir() + File.separator + hash + ".txt");
        if (newFile.exists()) {
            newFile.delete();
        }

        newFile = new File(mContext.getCacheDir() + File.separator + hash + ".jpg");
        if (newFile.exists()) {
            newFile.delete();
        }
    }




    /**
     * Decodes the base64 avatar and stores the decoded bytes as they are, without re-encoding, as
     * avatar/<hash>.jpg, where hash is Arrays.hashCode of those bytes, so equal content gives the
     * same name. The returned FileResult carries the hash that getAvatar takes. The work runs on
     * subscription, and exceptions reach the subscriber.
     */
    @Deprecated
    private static Single<FileResult> saveAvatar(Context context, String base64content) {

        return Single
                .just(base64content)
                .flatMap(base64String ->
                        Single.defer(() ->
                                Single.fromCallable(() -> {

                                    byte[] imageData = Base64.decode(base64String.getBytes(), Base64.DEFAULT);
                                    int hash = Arrays.hashCode(imageData);
                                    String AVATAR_FORMAT = ".jpg";
                                    File avatarFile = new File(context.getFilesDir() + File.separator + "avatar" + File.separator + Integer.toString(hash) + AVATAR_FORMAT);
                                    InputStream is = new ByteArrayInputStream(imageData);
                                    OutputStream os = new FileOutputStream(avatarFile);

                                    byte[] buffer = new byte[16 * 1024];
                                    int length;

                                    while ((length = is.read(buffer)) != -1) {
                                        os.write(buffer, 0, length);
                                    }

                                    os.flush();
                                    os.close();
                                    is.close();

                                    return new FileResult(avatarFile, hash);
                                })));
    }

    /**
     * Looks up the avatar file for a hash at subscription time, and errors with
     * FileNotFoundException when the file is missing or is a directory.
     */
    public static Single<File> getAvatar(Context context, int avatarHash) {
        return Single.defer(() -> Single.fromCallable(() -> {
            String AVATAR_FORMAT = ".jpg";
            File file = new File(context.getFilesDir() + File.separator + "avatar" + File.separator + Integer.toString(avatarHash) + AVATAR_FORMAT);

            if (file.exists() && !file.isDirectory()) {
                return file;
            } else {
                throw new FileNotFoundException("Avatar for avatarHash: " + avatarHash + " was not found. file: " + file);
            }
        }));
    }

}
