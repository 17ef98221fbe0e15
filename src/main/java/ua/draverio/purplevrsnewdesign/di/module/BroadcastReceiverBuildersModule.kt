/*
 * Empty Dagger module that adds no bindings to the component including it.
 */
package ua.draverio.purplevrsnewdesign.di.module

import dagger.Module

@Module
abstract class BroadcastReceiverBuildersModule
