/*
 * Has dagger.android generate a subcomponent and injector for MainActivity and
 * IncomingCallActivity. This lets each activity be member-injected through the dispatching
 * injector set up by AndroidSupportInjectionModule.
 */
package ua.draverio.purplevrsnewdesign.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

import ua.draverio.purplevrsnewdesign.ui.MainActivity
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallActivity

@Module
abstract class BuildersModule {
    @ContributesAndroidInjector
    internal abstract fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector
    internal abstract fun bindIncomingCallActivity(): IncomingCallActivity
}
