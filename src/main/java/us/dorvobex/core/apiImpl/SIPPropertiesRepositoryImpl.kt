/*
 * Persists SIP call and video settings in two SharedPreferencesUtils stores. One holds codec,
 * bandwidth, resolution, mode, encryption and codec-provider flags; the other holds camera zoom,
 * pan and tilt. Each setter writes one key and each getter reads it back with a built-in default,
 * so values survive restarts and nothing is cached in memory here. getPreferredCodec turns the
 * stored int back into an APIValue.VIDEO_MODE. getPrivacyImagePath copies a bundled asset into the
 * cache directory once and reports its path.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import us.dorvobex.core.api.ISIPPropertiesRepository
import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.APIValue

class SIPPropertiesRepositoryImpl(private val context: Context) : ISIPPropertiesRepository {

    companion object {
        private const val PREFS_XYCLOPS_BANDWIDTH = "prefs_xyclops_bandwidth"
        private const val PREFS_XYCLOPS_RESOLUTION = "prefs_xyclops_resolution"
        private const val PREFS_XYCLOPS_MODE = "prefs_xyclops_mode"
        private const val PREFS_PREFERRED_CODEC = "prefs_preferred_codec"
        private const val PREFS_H264_PROVIDER = "PREFS_H264_PROVIDER"
        private const val PREFS_H265_PROVIDER = "PREFS_H265_PROVIDER"
        private const val PREFS_FORCE_ENCRYPTION = "prefs_force_encryption"
        private const val PREFS_CAMERA_ZOOM = "prefs_camera_zoom"
        private const val PREFS_CAMERA_PAN = "prefs_camera_pan"
        private const val PREFS_CAMERA_TILT = "prefs_camera_tilt"
    }

    /**
     * Store for every non-camera key; the camera keys go to the separate store below, so the two
     * never share a file.
     */
    private val preferencesUtils: SharedPreferencesUtils
            = SharedPreferencesUtils(context, "preferences_sip_properties")


    /**
     * Only the zoom, pan and tilt accessors use this store.
     */
    private val cameraPreferencesUtils: SharedPreferencesUtils
            = SharedPreferencesUtils(context, "preferences_athena10")
    /**
     * Sets whether an encrypted call / chat is mandatory.
     *
     * @param value true if encrypted only.
     */
    override fun setForceEncryption(value: Boolean) {
        preferencesUtils.setBoolean(PREFS_FORCE_ENCRYPTION, value)
    }

    /**
     * Indicates whether an encrypted call / chat is mandatory.
     *
     * @return encrypted only.
     */
    override fun isForceEncryption(): Boolean {
        // Defaults to true, so until a value is saved, encryption is treated as mandatory.
        return preferencesUtils.getBoolean(PREFS_FORCE_ENCRYPTION, true)
    }

    override fun setBandwidth(bandwith: Int) {
        preferencesUtils.setInt(PREFS_XYCLOPS_BANDWIDTH, bandwith)
    }

    override fun getBandwidth(): Int {
        // Returns 1024000 when nothing has been saved; setBandwidth stores any int as given, with
        // no range check.
        return preferencesUtils.getInt(PREFS_XYCLOPS_BANDWIDTH, 1024000)
    }

    override fun setResolution(number: Int) {
        preferencesUtils.setInt(PREFS_XYCLOPS_RESOLUTION, number)
    }

    override fun getResolution(): Int {
        // Without a saved value, resolution falls back to the SDK's Auto value and mode to H264's
        // value.
        return preferencesUtils.getInt(PREFS_XYCLOPS_RESOLUTION, APIValue.VIDEO_RESOLUTION.Auto.value())
    }

    override fun setMode(number: Int) {
        preferencesUtils.setInt(PREFS_XYCLOPS_MODE, number)
    }

    override fun getMode(): Int {
        return preferencesUtils.getInt(PREFS_XYCLOPS_MODE, APIValue.VIDEO_MODE.H264.value())
    }

    override fun setCameraZoom(level: Int) {
        cameraPreferencesUtils.setInt(PREFS_CAMERA_ZOOM, level)
    }

    override fun getCameraZoom(): Int {
        // The no-argument camera getters delegate to their overloads with 0 as the fallback;
        // callers needing a different default pass it explicitly.
        return getCameraZoom(0)
    }

    override fun getCameraZoom(defValue: Int) : Int {
        return cameraPreferencesUtils.getInt(PREFS_CAMERA_ZOOM, defValue)
    }

    override fun setCameraPan(level: Int) {
        cameraPreferencesUtils.setInt(PREFS_CAMERA_PAN, level)
    }

    override fun getCameraPan(): Int {
        return getCameraPan(0)
    }

    override fun getCameraPan(defValue: Int) : Int {
        return cameraPreferencesUtils.getInt(PREFS_CAMERA_PAN, defValue)
    }

    override fun setCameraTilt(level: Int) {
        cameraPreferencesUtils.setInt(PREFS_CAMERA_TILT, level)
    }

    override fun getCameraTilt(): Int {
        return getCameraTilt(0)
    }

    override fun getCameraTilt(defValue: Int) : Int {
        return cameraPreferencesUtils.getInt(PREFS_CAMERA_TILT, defValue)
    }

    override fun setPreferredCodec(codec: APIValue.VIDEO_MODE) {
        Logger.i("XXXX", "setPreferredCodec: " + codec.name)
        // Only the enum's int value is stored, not its name, so reading it back depends on that
        // value still matching an enum entry.
        preferencesUtils.setInt(PREFS_PREFERRED_CODEC, codec.value())
    }

    override fun getPreferredCodec(): APIValue.VIDEO_MODE {
        // With nothing saved this reads H264's value. The loop then picks the first VIDEO_MODE
        // whose value() equals the stored int.
        val preferredCodecVal: Int = preferencesUtils.getInt(
            PREFS_PREFERRED_CODEC,
            APIValue.VIDEO_MODE.H264.value()
        )
        var result: APIValue.VIDEO_MODE? = null
        for (enumItem in APIValue.VIDEO_MODE.values()) {
            if (enumItem.value() == preferredCodecVal) {
                result = enumItem
                break
            }
        }
        // If the stored int matches no VIDEO_MODE, result is still null here and the !! throws a
        // NullPointerException.
        Logger.i("XXXX", "getPreferredCodec: " + result!!.name)
        return result
    }

    override fun setH264Provider(enabled: Boolean) {
        preferencesUtils.setBoolean(PREFS_H264_PROVIDER, enabled)
    }

    override fun setH265Provider(enabled: Boolean) {
        preferencesUtils.setBoolean(PREFS_H265_PROVIDER, enabled)
    }

    override fun getH264Provider(): Boolean {
        // Both provider flags default to true, so each provider counts as enabled until explicitly
        // set to false.
        return preferencesUtils.getBoolean(PREFS_H264_PROVIDER, true)
    }

    override fun getH265Provider(): Boolean {
        return preferencesUtils.getBoolean(PREFS_H265_PROVIDER, true)
    }

    override fun getPrivacyImagePath(): Single<String> {
        // Runs on subscription. The asset is copied to cacheDir/privacy.png only when that file is
        // absent, so later calls just return the existing path.
        return Single.fromCallable{
            val file = File("${context.cacheDir}" + "/privacy.png")
            if (!file.exists()) {
                try {
                    val stream = context.assets.open("privacy.png")
                    // The buffer is sized from available() and filled by a single read call before
                    // the stream is closed.
                    val buffer = ByteArray(stream.available())
                    stream.read(buffer)
                    stream.close()

                    //Write it
                    val fOutput = FileOutputStream(file)
                    fOutput.write(buffer)
                    fOutput.close()
                } catch (e: IOException) {
                    // An IOException is only printed; the method still returns the path, whether
                    // or not the file was written.
                    e.printStackTrace()
                }
            }
            return@fromCallable file.path
        }
    }
}
