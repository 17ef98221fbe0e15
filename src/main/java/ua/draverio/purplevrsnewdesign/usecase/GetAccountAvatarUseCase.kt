/*
 * Downloads a user's avatar as a Base64 string, decodes it into a file under the app's "avatar"
 * directory named after the string's hashCode, and stores that hash on the user's database record.
 * Errors from the avatar request and empty images both become -1, which skips the file write and
 * the database update. The emitted Result pairs the input user's local id with the hash, or with
 * -1 when no avatar was saved.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import android.util.Base64
import android.util.Base64InputStream
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.GUIDRequest
import us.dorvobex.core.util.Logger

class GetAccountAvatarUseCase @Inject constructor(
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler,
        private val userRepository: IUserRepository,
        private val networkManager: INetworkManager,
        private val gson: Gson,
        private val appContext: Context
) : UseCase<UserEntity, GetAccountAvatarUseCase.Result>(workerScheduler, resultScheduler) {

    class Result(val userLocalId: Long, val avatarHash: Int)

    override fun create(input: UserEntity): Observable<Result> {
        return networkManager.userApi
                .getAvatar(gson.toJson(GUIDRequest(input.guid)))
                .map { it.image ?: "" }
                .onErrorReturn { "" }
                .flatMap {
                    // An empty string here stands both for "no image" and for a failed request,
                    // since the error handler above maps failures to "".
                    if (it.isEmpty()) {
                        Observable.just(-1)
                    } else {
                        // The file name and the stored value both come from the Base64 text's
                        // hashCode, so an identical image always maps to the same file.
                        val avatarHash = it.hashCode()

                        val dir = File(appContext.filesDir, "avatar")
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val f = File(dir, "${avatarHash}.jpg")
                        // The download is reused only when both the file exists and the entity
                        // already holds this hash; otherwise the file is written again.
                        if (f.exists() && input.avatarHash == avatarHash) {
                            return@flatMap Observable.just(avatarHash)
                        }
                        Logger.i("AvatarFlow", "file: ${f.absolutePath}")
                        var fos: FileOutputStream? = null
                        var inputStream: Base64InputStream? = null
                        try {
                            inputStream = Base64InputStream(ByteArrayInputStream(it.toByteArray()), Base64.DEFAULT)
                            fos = FileOutputStream(f)
                            var len = 0
                            var buffer = ByteArray(1024 * 16)
                            // Each read returns up to 16 KB of decoded bytes, and -1 ends the
                            // copy.
                            while (len != -1) {
                                len = inputStream.read(buffer)
                                if (len != -1) {
                                    fos.write(buffer, 0, len)
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // Emitting -1 on a write failure routes the next step to the branch
                            // that leaves the database record unchanged.
                            return@flatMap Observable.just(-1)
                        } finally {
                            fos?.close()
                            inputStream?.close()
                        }
                        Observable.just(avatarHash)
                    }
                }
                .flatMap {
                    if (it != -1) {
                        val avatarHash = it
                        // The user is reloaded by local id, and the update runs only when the
                        // stored hash differs from this one.
                        userRepository.getUser(input.id).flatMapCompletable {
                            if (it.avatarHash != avatarHash) {
                                it.avatarHash = avatarHash
                                userRepository.updateUser(it)
                            } else {
                                Completable.complete()
                            }
                        }.andThen(Observable.just(Result(input.id, avatarHash)))
                    } else {
                        Observable.just(Result(input.id, -1))
                    }
                }
    }
}
