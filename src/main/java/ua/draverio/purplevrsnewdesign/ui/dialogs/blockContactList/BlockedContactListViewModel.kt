/*
 * Loads the current user's blocked numbers and unblocks them, reporting through two LiveData
 * fields. Both init and unblockNumber first fetch the user on an IO thread, then chain the
 * blocked-number call, and handle results on the main thread. A local count, mSize, tracks how
 * many entries remain, so the view is sent a FocusOnCancelAction once none are left.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.model.BlockedNumberItem
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.GetBlockedNumbersUseCase
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.UnblockNumberUseCase

class BlockedContactListViewModel @Inject constructor(
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val getBlockedNumbersUseCase: GetBlockedNumbersUseCase,
        private val unblockNumberUseCase: UnblockNumberUseCase
) : BaseViewModel() {
    val blockedNumbers = MutableLiveData<List<BlockedNumberItem>>()
    val action = MutableLiveData<Action>()

    private var mFocusedNumber: BlockedNumberItem? = null
    private var mSize = 0

    fun init() {
        disposable.add(getCurrentUserUseCase
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { user -> getBlockedNumbersUseCase.getBlockedNumbersWithDisplayName(user.id).toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty result signals the view before the list arrives, since value is set
                    // at once while postValue is delivered on a later main-thread pass.
                    if (it.isEmpty()) {
                        action.value = FocusOnCancelAction()
                    }
                    mSize = it.size
                    blockedNumbers.postValue(it)
                }, {
                    it.printStackTrace()
                }))
    }

    fun unblockNumber(blockedNumber: BlockedNumberItem) {
        // Checks the count before the request is made, e.g. mSize 1 gives 0, so the action fires
        // even if the unblock later fails.
        if (mSize - 1 == 0) {
            action.value = FocusOnCancelAction()
        }
        disposable.add(getCurrentUserUseCase
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    unblockNumberUseCase.execute(UnblockNumberUseCase.Params(blockedNumber.number, it))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The count drops only on success, so a failed unblock keeps its entry
                    // counted.
                    mSize--
                }, {
                    it.printStackTrace()
                }))
    }

    fun getFocusedNumber(): BlockedNumberItem? {
        return mFocusedNumber
    }

    fun setFocusedNumber(focusedNumber: BlockedNumberItem) {
        mFocusedNumber = focusedNumber
    }
}
