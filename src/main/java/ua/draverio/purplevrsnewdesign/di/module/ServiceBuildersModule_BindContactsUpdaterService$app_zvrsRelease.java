/*
 * Registers an injector for ContactsUpdaterService with dagger.android. It declares a subcomponent
 * for the service and puts that subcomponent's factory into the injector map under the service's
 * class key, where dispatching injection looks it up.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterService;

@dagger.Module(
        subcomponents = ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease.ContactsUpdaterServiceSubcomponent.class
)
public abstract class ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease {
    private ServiceBuildersModule_BindContactsUpdaterService$app_zvrsRelease() {}

    @Binds
    @IntoMap
    @ClassKey(ContactsUpdaterService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactsUpdaterServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface ContactsUpdaterServiceSubcomponent extends AndroidInjector<ContactsUpdaterService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactsUpdaterService> {
        }
    }
}
