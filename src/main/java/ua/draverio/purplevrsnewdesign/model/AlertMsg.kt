/*
 * Pairs an optional alert title, empty by default, with required message text.
 */
package ua.draverio.purplevrsnewdesign.model

import java.io.Serializable

data class AlertMsg(var title: String? = "", var msg: String) : Serializable
