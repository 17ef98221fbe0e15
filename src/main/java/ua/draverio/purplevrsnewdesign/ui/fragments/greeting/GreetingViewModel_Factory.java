/*
 * Builds GreetingViewModel instances for Dagger from three use-case providers. The constructor or
 * create only stores the providers. Each get call asks every provider for an instance and passes
 * the three results, in constructor order, to newInstance, which calls the view model constructor.
 * Whether a provider hands back a shared or a new use case depends on how that provider was bound,
 * not on this class.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.greeting.ReloadResetGreetingMessageUseCase;

public final class GreetingViewModel_Factory implements Factory<GreetingViewModel> {
    private final Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider;

    private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private final Provider<ReloadResetGreetingMessageUseCase> reloadResetGreetingMessageUseCaseProvider;

    public GreetingViewModel_Factory(
            Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider,
            Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
            Provider<ReloadResetGreetingMessageUseCase> reloadResetGreetingMessageUseCaseProvider) {
        this.getDefaultCallOptionsUseCaseProvider = getDefaultCallOptionsUseCaseProvider;
        this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
        this.reloadResetGreetingMessageUseCaseProvider = reloadResetGreetingMessageUseCaseProvider;
    }

    /**
     * Returns a new view model on every call. The providers are queried here, at request time, not
     * when the factory is built.
     */
    @Override
    public GreetingViewModel get() {
        return newInstance(
                getDefaultCallOptionsUseCaseProvider.get(),
                getCurrentUserUseCaseProvider.get(),
                reloadResetGreetingMessageUseCaseProvider.get());
    }

    /**
     * Same result as the constructor, offered as a static entry point.
     */
    public static GreetingViewModel_Factory create(
            Provider<GetDefaultCallOptionsUseCase> getDefaultCallOptionsUseCaseProvider,
            Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
            Provider<ReloadResetGreetingMessageUseCase> reloadResetGreetingMessageUseCaseProvider) {
        return new GreetingViewModel_Factory(
                getDefaultCallOptionsUseCaseProvider,
                getCurrentUserUseCaseProvider,
                reloadResetGreetingMessageUseCaseProvider);
    }

    /**
     * Arguments are passed by position, so their order must match the GreetingViewModel
     * constructor's parameter order.
     */
    public static GreetingViewModel newInstance(
            GetDefaultCallOptionsUseCase getDefaultCallOptionsUseCase,
            GetCurrentUserUseCase getCurrentUserUseCase,
            ReloadResetGreetingMessageUseCase reloadResetGreetingMessageUseCase) {
        return new GreetingViewModel(
                getDefaultCallOptionsUseCase, getCurrentUserUseCase, reloadResetGreetingMessageUseCase);
    }
}
