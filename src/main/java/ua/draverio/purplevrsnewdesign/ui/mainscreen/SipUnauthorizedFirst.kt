/*
 * Mapper that returns the Boolean first element of a (Boolean, String) pair.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.Pair

object SipUnauthorizedFirst : (Pair<Boolean, String>) -> Boolean {
    override fun invoke(it: Pair<Boolean, String>) = it.first
}
