package us.dorvobex.core.apiImpl

import android.content.res.AssetManager
import java.io.File
import java.io.InputStream
import us.dorvobex.core.api.ICertificateRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.NetworkConstants
import us.dorvobex.core.util.Logger

/**
 * Keeps the trusted root certificates in the app's files directory. A missing file is downloaded,
 * or, when that fails, copied from the bundled asset. The file is returned even when neither
 * worked, so callers check that it exists.
 */
class CertificateRepository(
    private val networkManager: INetworkManager,
    private val assets: AssetManager,
    private val filesDirPath: String
) : ICertificateRepository {

    companion object {
        private const val TAG = "CertificateRepository"
        private const val CERTIFICATE_FILE_NAME = "rootcerts.pem"
    }

    override val certificate: File
        get() {
            val file = File(filesDirPath, CERTIFICATE_FILE_NAME)
            if (!file.exists()) {
                try {
                    save(networkManager.certificateAPI.getCertificate(NetworkConstants.CERTIFICATE_URL).blockingGet().byteStream(), file)
                } catch (e: Exception) {
                    Logger.e(TAG, "Error while downloading certificate", e)
                    try {
                        save(assets.open(CERTIFICATE_FILE_NAME), file)
                    } catch (e: Exception) {
                        Logger.e(TAG, "Error while copying bundled certificate", e)
                    }
                }
            }
            return file
        }

    /**
     * Writes to a temporary file first, so a broken transfer never leaves a partial certificate.
     */
    private fun save(input: InputStream, file: File) {
        val temp = File(filesDirPath, "$CERTIFICATE_FILE_NAME.tmp")
        input.use { source -> temp.outputStream().use { source.copyTo(it) } }
        temp.renameTo(file)
    }
}
