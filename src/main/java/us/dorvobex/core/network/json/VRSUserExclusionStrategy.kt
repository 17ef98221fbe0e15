package us.dorvobex.core.network.json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import us.dorvobex.core.network.model.BaseNetModel

/**
 * Leaves the reply fields (ResultCode, ResultMessage, IsError) out when a user or another reply
 * model is written back as JSON.
 */
class VRSUserExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.declaringClass == BaseNetModel::class.java

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
