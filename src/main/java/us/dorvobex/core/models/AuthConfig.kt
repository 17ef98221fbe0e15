package us.dorvobex.core.models

/**
 * HTTP Basic credentials sent with every request to the provider's web service.
 */
data class AuthConfig(
    val username: String,
    val password: String
)
