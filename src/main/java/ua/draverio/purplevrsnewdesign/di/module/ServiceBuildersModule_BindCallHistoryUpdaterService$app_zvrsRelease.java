/*
 * Registers an injector for CallHistoryUpdaterService with dagger.android. The module declares a
 * subcomponent for the service and binds that subcomponent's factory into the map keyed by the
 * service class. DispatchingAndroidInjector consults that map when the service asks to be
 * injected.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterService;

@dagger.Module(
        subcomponents = ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease.CallHistoryUpdaterServiceSubcomponent.class
)
public abstract class ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease {
    /**
     * The private constructor prevents instantiation and outside subclassing, because the module
     * holds only declarations.
     */
    private ServiceBuildersModule_BindCallHistoryUpdaterService$app_zvrsRelease() {}

    @Binds
    @IntoMap
    @ClassKey(CallHistoryUpdaterService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallHistoryUpdaterServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface CallHistoryUpdaterServiceSubcomponent extends AndroidInjector<CallHistoryUpdaterService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CallHistoryUpdaterService> {
        }
    }
}
