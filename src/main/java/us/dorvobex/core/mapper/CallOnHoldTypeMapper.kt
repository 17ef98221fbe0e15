/*
 * Turns an SDK hold code into a CallOnHoldType through CallOnHoldType.find.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.models.sip.CallOnHoldType

class CallOnHoldTypeMapper {

    fun map(value: Int): CallOnHoldType = CallOnHoldType.find(value)
}
