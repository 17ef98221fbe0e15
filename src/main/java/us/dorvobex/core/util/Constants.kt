/*
 * Groups the string keys and action names used across the app, plus one integer code, as
 * compile-time constants; the nested objects only namespace related keys and hold no state.
 */
package us.dorvobex.core.util

object Constants {

    /**
     * Each action value carries the full package prefix, unlike the short keys at the bottom of
     * this object.
     */
    object Action {
        const val INCOMING_CALL = "us.dorvobex.core.INCOMING_CALL"
        const val ANSWER_INCOMING_CALL = "us.dorvobex.core.ANSWER_INCOMING_CALL"
        const val REJECT_INCOMING_CALL = "us.dorvobex.core.REJECT_INCOMING_CALL"
    }

    /**
     * Values are prefixed with the object's name, and the call-option keys add a CallOptions
     * segment, so keys from this group stay distinct from the plain keys declared below.
     */
    object CallInfoExtras {
        const val CALL_INFO = "CallInfoExtras.CALL_INFO"
        const val CALL_HANDLE = "CallInfoExtras.CALL_HANDLE"
        const val CALL_TYPE_CAPABILITIES = "CallInfoExtras.CALL_TYPE_CAPABILITIES"
        const val CALLER_ID = "CallInfoExtras.CALLER_ID"
        const val CALL_DIRECTION = "CallInfoExtras.CALL_DIRECTION"
        const val CALL_TYPE = "CallInfoExtras.CALL_TYPE"
        const val FROM = "CallInfoExtras.FROM"
        const val FROM_NAME = "CallInfoExtras.FROM_NAME"
        const val TO = "CallInfoExtras.TO"
        const val TO_NAME = "CallInfoExtras.TO_NAME"
        const val RESERVATION_STRING = "CallInfoExtras.RESERVATION_STRING"
        const val USER_ID = "CallInfoExtras.USER_ID"
        const val CALL_OPTION_VI_LANGUAGE = "CallInfoExtras.CallOptions.VI_LANGUAGE"
        const val CALL_OPTION_VCO_NUMBER = "CallInfoExtras.CallOptions.VCO_NUMBER"
        const val CALL_OPTION_VCO_EXT = "CallInfoExtras.CallOptions.VCO_EXT"
        const val CALL_OPTION_SPECIAL_INSTRUCTIONS = "CallInfoExtras.CallOptions.SPECIAL_INSTRUCTIONS"
        const val CALL_OPTION_ANNOUNCE_RELAY = "CallInfoExtras.CallOptions.ANNOUNCE_RELAY"
        const val CALL_OPTION_VCO_TYPE = "CallInfoExtras.CallOptions.VCO_TYPE"
        const val CALL_AUTO_ANSWER = "CallInfoExtras.CALL_AUTO_ANSWER"
    }

    /**
     * Both preference keys share one prefix, which differs from the one used by the action names.
     */
    object Preferences {
        const val NOTIFICATION_TITLE = "ua.draverio.purplevrsnewdesign.core.notification_title"
        const val PLATFORM_NAME = "ua.draverio.purplevrsnewdesign.core.platform_name"
    }

    /**
     * Plain lower-case keys and file names; a changed value is a different key to any code
     * comparing against the old string, not just a renamed constant.
     */
    const val DB_RESPONSE = "db_response"
    const val NET_RESPONSE = "net_response"
    const val RE_REGISTATION_SIP = "reregistration_sip"
    const val EMAIL_SENT_ACTION = "email_sent_action"
    const val PREFERENCES_FILE_NAME = "preferences_athena10"
    const val PREFERENCES_SIP_PROPERTIES_FILE_NAME = "preferences_sip_properties"
    const val PREFERENCES_ENVIRONMENT_FILE_NAME = "environment_preferences_vri"
    const val UNREAD_MAILS_UPDATED = "unread_mail_updated"
    const val UNREAD_CALLS_UPDATED = "unread_calls_updated"
    const val KEY_PM_GREETING_CALL = "pm_greeting_call"
    const val KEY_INCOMING_CALL_ALIAS = "key_incoming_call_alias"
    const val KEY_EMAIL = "email"
    const val KEY_NUMBER = "key_number"
    const val KEY_TEN_DIGIT_NUMBER = "10d_number"
    const val AUTOCALLER_CLOSE_AFTER = "autocaller_close_after"
    const val KEY_PURPLE_MAIL_MESSAGE = "key_purple_mail_message"
    const val KEY_HIGHLIGHT_THUMBNAILS = "us.dorvobex.core.util.highlight_thumbnails"
    const val KEY_PURPLE_MAIL_DELETE_LISTENER = "key_purple_mail_delete_listener"
    const val KEY_INCOMING_CALL_ALIAS_DB = "key_incoming_call_alias_db"
    const val KEY_INCOMING_CALL_ID = "key_incoming_call_id"
    const val KEY_DIALOG_MESSAGE = "key_dialog_message"
    const val KEY_DIALOG_TITLE = "key_dialog_title"
    /**
     * The only Int constant here; every other member is a string.
     */
    const val END_CALL_REQUEST_CODE = 7
    const val IS_OUTGOING_CALL = "isOutgoingCall"
    const val IS_EMERGENCY_CALL = "isEmergencyCall"
    const val IS_911 = "is911"
    const val IS_CALLER = "false"
}
