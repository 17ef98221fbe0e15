package us.dorvobex.core.datasource

/**
 * The number that reaches the relay service for a language.
 */
interface IVRSNumberProvider {

    fun getVRSNumber(language: String): String
}
