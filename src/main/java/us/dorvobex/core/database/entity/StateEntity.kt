/*
 * A Room row for the states table: a generated id plus a nullable code and name.
 */
package us.dorvobex.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "states")
data class StateEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var code: String? = null,
    var name: String? = null
)
