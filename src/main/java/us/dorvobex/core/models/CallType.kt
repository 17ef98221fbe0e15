package us.dorvobex.core.models

/**
 * Kind of call placed or taken by the app: through an interpreter (VRS), point to point, or to
 * the provider's own support and service numbers.
 */
enum class CallType {
    VRS,
    P2P,
    CUSTOMER_CARE_CALL,
    SERVICE_CALL,
    UNKNOWN
}
