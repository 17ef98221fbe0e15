/*
 * Loads the ITRS call group through the view model once a secret SIP registration result arrives;
 * that result is only a trigger and is never read.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase
import us.dorvobex.core.database.entity.ITRSCallNumberEntity

internal class CallGroupLoadStep(private val viewModel: LoginViewModel)
    : (PerformSecretSIPRegistrationUseCase.State.Result) -> ObservableSource<HashSet<ITRSCallNumberEntity>> {
    override fun invoke(it: PerformSecretSIPRegistrationUseCase.State.Result): ObservableSource<HashSet<ITRSCallNumberEntity>> {
        // The call group is requested with true, and the subscription runs on RxJava's IO
        // scheduler.
        return viewModel.getItrsCallGroup.execute(true).subscribeOn(Schedulers.io())
    }
}
