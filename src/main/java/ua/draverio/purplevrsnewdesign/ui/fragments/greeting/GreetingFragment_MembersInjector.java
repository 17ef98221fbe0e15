/*
 * Sets the viewModelFactory field of a GreetingFragment for Dagger: injectMembers asks the
 * provider for a factory on each call and passes it to the static setter.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GreetingFragment_MembersInjector implements MembersInjector<GreetingFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public GreetingFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<GreetingFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new GreetingFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(GreetingFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so the field must stay non-private and visible within this
     * package.
     */
    public static void injectViewModelFactory(
            GreetingFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
