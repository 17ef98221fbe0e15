/*
 * Holds one contact's ids, names, phone numbers and source details as mutable properties.
 * isCallerHardcoded marks contacts whose sourceType matches the hard-coded constant. copy() copies
 * every property into a new Contact, so callers can change the copy without touching the original.
 */
package us.dorvobex.core.database.entity

data class Contact(
    var id: Long = 0,
    var serverId: Long = 0,
    var userId: Long = 0,
    var lastUpdate: Long = 0,
    var firstName: String? = null,
    var lastName: String? = null,
    var numbers: MutableList<Number> = mutableListOf(),
    var vcoPreference: String? = null,
    var language: String? = null,
    var sourceType: String? = null,
    var avatarHash: Int = 0,
    var type: Type = Type.UNKNOWN,
    var deviceContactId: String? = null,
    var avatarPath: String? = null
) {

    val isCallerHardcoded: Boolean
        get() {
            // The constant sits on the left, so a null sourceType simply gives false.
            return SOURCE_TYPE_HARD_CODED == sourceType
        }

    enum class Type {
        UNKNOWN, DEVICE, REMOTE
    }

    // Field-by-field copy that gives the new contact its own list of numbers
    fun copy(): Contact {
        val copy = Contact()
        copy.avatarHash = avatarHash
        copy.firstName = firstName
        copy.language = language
        copy.lastName = lastName
        copy.lastUpdate = lastUpdate
        copy.id = id
        copy.serverId = serverId
        copy.sourceType = sourceType
        copy.userId = userId
        copy.vcoPreference = vcoPreference
        // toMutableList makes a new list that holds the same Number objects, which are not
        // themselves duplicated.
        copy.numbers = numbers.toMutableList()
        copy.type = type
        copy.deviceContactId = deviceContactId
        copy.avatarPath = avatarPath
        return copy
    }

    companion object {
        const val SOURCE_TYPE_HARD_CODED = "Hard Coded"
        val SOURCE_TYPE_PERSONAL = "Personal"
    }
}
