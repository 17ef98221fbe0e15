package us.dorvobex.core.api

import java.io.File

/**
 * The trusted root certificates file handed to the SDK.
 */
interface ICertificateRepository {

    val certificate: File
}
