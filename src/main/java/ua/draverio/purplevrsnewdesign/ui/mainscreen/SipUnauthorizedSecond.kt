/*
 * Mapper that returns the String second element of a (Boolean, String) pair.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.Pair

object SipUnauthorizedSecond : (Pair<Boolean, String>) -> String {
    override fun invoke(it: Pair<Boolean, String>) = it.second
}
