/*
 * Holds the string keys that analytics calls use: event names, the parameters attached to events,
 * user property names, and the fixed values sent for thermal status. Nothing here runs; callers
 * pass these constants to an IAnalyticsLogger, so changing a key string here changes what gets
 * reported.
 */
package ua.draverio.purplevrsnewdesign.analytics

/**
 * Analytics event, parameter and user property keys
 */
object AnalyticsContract {
    /**
     * Event keys
     */
    object Events {
        /**
         * Event names are sent exactly as written, so the camel-case names here and at
         * SWITCH_THEME and the snake_case names below count as separate events. Firebase accepts
         * event names of up to 40 letters, digits and underscores.
         */
        const val INCOMING_CALL: String = "IncomingCall"
        const val WHATS_NEW: String = "whats_new"
        const val REMEMBER_ME: String = "remember_me"
        const val CREATE_NEW_ACCOUNT: String = "create_new_account"
        const val FORGOT_PASSWORD: String = "forgot_password"
        const val SWITCH_THEME: String = "SwitchTheme"
        const val SIGN_IN: String = "sign_in"
        const val SIGN_OUT: String = "sign_out"
        const val PLAY_MESSAGE: String = "play_message"
        const val DELETE_MESSAGE: String = "delete_message"
        const val EDIT_CONTACT: String = "edit_contact"
        const val CREATE_CONTACT: String = "create_contact"
        const val DELETE_CONTACT: String = "delete_contact"
        const val BLOCK_NUMBER: String = "block_number"
        const val UNBLOCK_NUMBER: String = "unblock_number"
        const val DELETE_CALL_HISTORY_RECORD: String = "delete_call_history_record"
        const val CALL_FINISHED: String = "call_finished"
        const val CALL_INIT: String = "call_init"
        const val SWITCH_POP_LIGHT_FEATURE_STATE: String = "switch_pop_light_feature_state"
        const val DEVICE_THERMAL_STATUS: String = "device_thermal_status"
        /**
         * Reported under the name number_lookup_search_fragment, which differs from the constant's
         * name.
         */
        const val NUMBER_LOOKUP_SEARCH: String = "number_lookup_search_fragment"
        const val PLACE_DETAILS: String = "place_details"
        const val CHAT_MESSAGES_COUNT_ON_CALL: String = "chat_messages_on_call"
    }

    /**
     * Event's parameter keys
     */
    object Parameters {
        const val CUSTOM_AVATAR_IMAGE: String = "custom_avatar_image"
        const val IS_CHECKED: String = "is_checked"
        const val VI_LANGUAGE: String = "vi_language"
        const val SERVER_RESPONSE: String = "server_response"
        const val VALUE: String = "value"
        /**
         * The key sent is user_name, not a name derived from the constant.
         */
        const val POP_LIGHT_FEATURE_USER: String = "user_name"
        const val POP_LIGHT_FEATURE_STATE: String = "pop_light_feature_state"
        const val THERMAL_STATUS: String = "thermal_status"
        const val INITIATION_SOURCE: String = "initiation_source"
        /**
         * Sent under the key contact.
         */
        const val HAS_CONTACT: String = "contact"

        const val CALL_DIRECTION: String = "call_direction"
        const val CALL_STATUS: String = "call_status"
        const val DURATION: String = "duration"

        const val CHAT_MESSAGES_COUNT_OUTGOING: String = "chat_messages_count_outgoing"
        const val CHAT_MESSAGES_COUNT_TOTAL: String = "chat_messages_count_total"
        const val CHAT_MESSAGES_COUNT_INCOMING: String = "chat_messages_count_incoming"
        const val CALL_TYPE: String = "call_type"
        const val RING_DURATION: String = "ring_duration"
    }

    /**
     * Firebase user's properties
     */
    object UserProperty {
        /**
         * Same string as Parameters.POP_LIGHT_FEATURE_STATE, used here as a user property name.
         * Firebase limits these names to 24 characters, and this one has 23.
         */
        const val POP_LIGHTS_FEATURE_STATE: String = "pop_light_feature_state"
        const val PREFERRED_THEME: String = "preferred_theme"
    }

    /**
     * Thermal status parameter values
     */
    object ParameterValues {
        /**
         * Seven upper-case values meant for Parameters.THERMAL_STATUS, listed in alphabetical
         * order.
         */
        const val THERMAL_STATUS_CRITICAL: String = "CRITICAL"
        const val THERMAL_STATUS_EMERGENCY: String = "EMERGENCY"
        const val THERMAL_STATUS_LIGHT: String = "LIGHT"
        const val THERMAL_STATUS_MODERATE: String = "MODERATE"
        const val THERMAL_STATUS_NONE: String = "NONE"
        const val THERMAL_STATUS_SEVERE: String = "SEVERE"
        const val THERMAL_STATUS_SHUTDOWN: String = "SHUTDOWN"
    }
}
