/*
 * Provides one scoped AutoCaller built from the shared SharedPreferencesUtils and Gson, so every
 * injection site in a component gets the same instance.
 */
package ua.draverio.purplevrsnewdesign.di.module

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ua.draverio.purplevrsnewdesign.tools.AutoCaller

import us.dorvobex.core.common.SharedPreferencesUtils

@Module
class ToolsModule {

    @Provides
    @Singleton
    internal fun provideAutocaller(prefUtils: SharedPreferencesUtils, gson: Gson) =
            AutoCaller(prefUtils, gson)

}
