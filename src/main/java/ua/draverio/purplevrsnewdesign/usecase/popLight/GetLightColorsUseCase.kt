/*
 * Fetches the general colour settings from the bulb management API with no bulb or user parameter.
 * It keeps only the first emission and maps it to its colour list, so an empty stream fails the
 * Single.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight

import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.BulbColor

class GetLightColorsUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val userRepository: IUserRepository
) {

    fun execute(): Single<List<BulbColor>> {
        val response = networkManager.bulbManagementApi.getBulbColorConfigSettings().firstOrError()
        val lightColors = response
            .map { it -> it.colorList }
        return lightColors
    }
}
