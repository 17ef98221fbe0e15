package us.dorvobex.core.api

import io.reactivex.Single
import java.io.File

/**
 * Writes the manifest file that goes with a problem report.
 */
interface IReportManifestRepository {

    fun generateManifest(envName: String, username: String, guid: String, endpoint: String, purpose: String, description: String): Single<File>
}
