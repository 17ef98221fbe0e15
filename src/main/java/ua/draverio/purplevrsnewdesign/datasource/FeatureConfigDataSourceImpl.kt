/*
 * Answers feature-flag questions from a Firebase Realtime Database chosen for each environment.
 * Each of the three queries wraps a one-shot value listener in an RxJava Single. getFirebase picks
 * the database, a single read is made under the feature's node, and the snapshot becomes a
 * Boolean. A cancelled read, or an exception thrown while building the query, becomes
 * IFeatureConfigDataSource.NotFoundException.
 */
package ua.draverio.purplevrsnewdesign.datasource

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import io.reactivex.Single
import us.dorvobex.core.api.IFeatureConfigDataSource
import us.dorvobex.core.models.Environment

/**
 * databaseLinks maps a fragment of an environment code to the database URL that serves
 * environments whose code contains it.
 */
class FeatureConfigDataSourceImpl(
    private val databaseLinks: Map<String, String>
) : IFeatureConfigDataSource {

    /**
     * Reads the children of featureName/allowedForUsers whose value equals username; the result is
     * true if at least one such child exists and false if none does.
     */
    override fun allowedForUser(environment: Environment, featureName: String, username: String): Single<Boolean> {
        return Single.create { emmiter ->
            val listener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A subscriber that has already disposed gets no emission.
                    if (!emmiter.isDisposed) {
                        emmiter.onSuccess(dataSnapshot.exists())
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    if (!emmiter.isDisposed) {
                        emmiter.onError(IFeatureConfigDataSource.NotFoundException())
                    }
                }

            }
            // Exceptions thrown here, including getFirebase finding no link for the environment,
            // are reported as NotFoundException instead of escaping the Single.
            try {
                getFirebase(environment).reference.child(featureName).child("allowedForUsers")
                    .orderByValue()
                    .equalTo(username)
                    .addListenerForSingleValueEvent(listener)
            } catch (e: Exception) {
                emmiter.onError(IFeatureConfigDataSource.NotFoundException())
            }
        }
    }

    /**
     * True when a node named featureName exists at the database root, whatever it contains.
     */
    override fun isFeatureConfigExists(environment: Environment, featureName: String): Single<Boolean> {
        return Single.create { emmiter ->
            val listener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (!emmiter.isDisposed) {
                        emmiter.onSuccess(dataSnapshot.exists())
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    if (!emmiter.isDisposed) {
                        emmiter.onError(IFeatureConfigDataSource.NotFoundException())
                    }
                }
            }
            try {
                getFirebase(environment).reference.child(featureName).addListenerForSingleValueEvent(listener)
            } catch (e: Exception) {
                emmiter.onError(IFeatureConfigDataSource.NotFoundException())
            }
        }
    }

    /**
     * Reads featureName/global as a Boolean; unlike the other queries, an absent value is an error
     * rather than false, so callers can tell missing config from a disabled feature.
     */
    override fun getGlobalFeatureState(environment: Environment, featureName: String): Single<Boolean> {
        return Single.create { emmiter ->
            val listener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (emmiter.isDisposed) return
                    val value = dataSnapshot.getValue(Boolean::class.java)
                    if (dataSnapshot.exists() && value != null) {
                        emmiter.onSuccess(value)

                    } else {
                        emmiter.onError(IFeatureConfigDataSource.NotFoundException())
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    if (!emmiter.isDisposed) {
                        emmiter.onError(IFeatureConfigDataSource.NotFoundException())
                    }
                }
            }
            try {
                getFirebase(environment).reference.child(featureName).child("global")
                    .addListenerForSingleValueEvent(listener)
            } catch (e: Exception) {
                emmiter.onError(IFeatureConfigDataSource.NotFoundException())
            }
        }
    }

    /**
     * Keeps every link whose key is a substring of the environment code and takes the first in map
     * iteration order; first() throws NoSuchElementException when none match, and the callers' try
     * blocks turn that into NotFoundException.
     */
    private fun getFirebase(environment: Environment): FirebaseDatabase {
        return Firebase.database(databaseLinks.filter { environment.environmentCode.contains(it.key) }
            .map { it.value }.first()
            ?: throw IllegalStateException())

    }
}
