/*
 * Declares how places are stored: reading every google_place row as one deferred list, and
 * inserting one place while returning its row id.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single
import us.dorvobex.core.database.entity.GooglePlaceEntity

/**
 * Room DAO for the google_place table.
 */
@Dao
interface GooglePlaceDao {
    @Query("SELECT * FROM google_place")
    fun getGooglePlaces(): Single<List<GooglePlaceEntity>>

    @Insert
    fun addGooglePlace(place: GooglePlaceEntity): Long
}
