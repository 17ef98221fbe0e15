/*
 * Wraps a Room query result: the user row is embedded, and each child table is joined by matching
 * its user_id column to the user's id. The four one-to-many tables arrive as lists, while prison
 * info, the E911 address and settings each arrive as one nullable object. Callers then call
 * assemble to get a plain user that carries all of them.
 */
package us.dorvobex.core.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class UserEntityWithRelations(
    @Embedded
    var user: UserEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "user_id",
        entity = IMAddressEntity::class
    )
    var imAddresses: List<IMAddressEntity> = listOf(),

    @Relation(
        parentColumn = "id",
        entityColumn = "user_id",
        entity = TenDigitNumberEntity::class
    )
    var tenDigitNumbers: List<TenDigitNumberEntity> = listOf(),

    @Relation(
        parentColumn = "id",
        entityColumn = "user_id",
        entity = CallingDeviceEntity::class
    )
    var callingDevices: List<CallingDeviceEntity> = listOf(),

    @Relation(
        parentColumn = "id",
        entityColumn = "user_id",
        entity = V2VDestinationEntity::class
    )
    var v2VDestinations: List<V2VDestinationEntity> = listOf(),

    @Relation(
        parentColumn = "id",
        entityColumn = "user_id",
        entity = PrisonInfoEntity::class
    )
    var prisonInfo: PrisonInfoEntity? = null,

    @Relation(
        parentColumn = "id",
        entityColumn = "user_id",
        entity = E911AddressEntity::class
    )
    var e911Address: E911AddressEntity? = null,

    @Relation(
        parentColumn = "id",
        entityColumn = "user_id",
        entity = UserSettingsEntity::class
    )
    var userSettings: UserSettingsEntity? = null
) {
    /**
     * Copies each loaded relation onto the embedded user and returns that same instance, not a
     * copy, so later changes through either reference affect both. A nullable relation with no
     * matching row overwrites the user's field with null.
     */
    fun assemble(): UserEntity = user.also {
        it.imAddresses = imAddresses
        it.tenDigitNumbers = tenDigitNumbers
        it.callingDevices = callingDevices
        it.v2VDestinations = v2VDestinations
        it.prisonInfo = prisonInfo
        it.e911Address = e911Address
        it.userSettings = userSettings
    }
}
