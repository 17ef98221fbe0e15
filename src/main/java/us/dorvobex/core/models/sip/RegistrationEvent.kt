package us.dorvobex.core.models.sip

/**
 * The SDK's registration events; NONE stands for no registration event at all.
 */
enum class RegistrationEvent {
    NONE,
    RegistrationRemoved,
    RegistrationProgress,
    RegistrationOk,
    RegistrationFailed,
    VoicemailNotification
}
