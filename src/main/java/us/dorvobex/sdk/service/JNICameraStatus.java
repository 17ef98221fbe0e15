package us.dorvobex.sdk.service;

/**
 * States of a camera interface: Closed -> Idle (opened) -> Prepared -> Running, and back.
 */
enum JNICameraStatus {
    Idle,
    Prepared,
    Running,
    Closed
}
