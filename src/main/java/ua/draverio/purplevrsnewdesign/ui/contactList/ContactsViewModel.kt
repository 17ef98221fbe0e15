/*
 * Holds the contact list screen's state: the contacts sorted for the chosen letter filter, which
 * letters are available, the selected contact and number, and the details panel. Setting
 * selectedLetter pushes into a BehaviorSubject that the sorted-contacts use case reads, so
 * changing the filter reloads the list. Each reload calls updateSelectedInfo, which reselects the
 * contact at the saved position. init() must be called to start the three subscriptions, which are
 * kept in disposable. Key presses, remote keys, edit, delete and call requests become one-shot
 * Action values on the action event.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.ui.contactList.viewState.ContactDetailsViewState
import ua.draverio.purplevrsnewdesign.ui.contactList.viewState.ContactSelectionState
import ua.draverio.purplevrsnewdesign.usecase.contacts.DeleteContactUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetAvailableLettersStatesUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetSortedContactsUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class ContactsViewModel
    @Inject constructor(
        val deleteContactUseCase: DeleteContactUseCase,
        val getSortedContactsUseCase: GetSortedContactsUseCase,
        val getAvailableLettersStatesUseCase: GetAvailableLettersStatesUseCase) : BaseViewModel() {

    companion object {
        const val TAG = "ContactsViewModel"
    }

    // BehaviorSubject replays its latest letter to a new subscriber, so the value pushed in the
    // init block still reaches the use case when init() subscribes later.
    private val updateLetterSubject = BehaviorSubject.create<String>()

    // Every assignment emits into updateLetterSubject, even when the value is unchanged, and
    // onCurrentLetterPicked relies on this to force a reload.
    var selectedLetter : String = "All"
        set(value) {
            field = value
            updateLetterSubject.onNext(value)
        }

    var contacts: MutableLiveData<List<ContactItem>> = MutableLiveData()
    var lettersStates: MutableLiveData<BooleanArray> = MutableLiveData()
    var detailedInfoState: MutableLiveData<ContactDetailsViewState> = MutableLiveData()
    // Each contact pushed here rebuilds detailedInfoState on the main thread, and selectContact
    // pushes into it.
    val detailedContactInfoSubject: PublishSubject<ContactItem> = PublishSubject.create()

    var contactSelectionState: MutableLiveData<ContactSelectionState> = MutableLiveData()

    var action = SingleLiveEvent<Action>()

    // A position of -1 means nothing is selected, and updateSelectedInfo skips reselection while
    // selectedContactPosition is negative.
    init {
        contactSelectionState.value = ContactSelectionState(
                selectedContactPosition = -1,
                selectedNumberPosition = -1)
        updateLetterSubject.onNext("All")
    }

    // Calling this a second time adds a second set of subscriptions alongside the first.
    fun init() {
        disposable.addAll(
                getSortedContactsUseCase.execute(updateLetterSubject, { selectedLetter })
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            contacts.value = it
                            updateSelectedInfo()
                        }, { e ->
                            Logger.e(TAG, "getSortedContactsUseCase", e)
                        }),
                getAvailableLettersStatesUseCase.execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            lettersStates.value = it
                        }, { e ->
                            Logger.e(TAG, "getAvailableLettersStatesUseCase", e)
                        }),
                detailedContactInfoSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            fillDetailInfo(it)
                        }, { e ->
                            Logger.e(TAG, "detailedContactInfoSubject: err", e)
                        }))
    }

    private fun fillDetailInfo(contact: ContactItem) {
        // The comparison ignores case, and a null sourceType counts as not hard coded.
        val hasEtsb = contact.sourceType?.equals("Hard Coded", true) ?: false
        detailedInfoState.value = ContactDetailsViewState(
                true,
                hasEtsb,
                contact.displayName,
                contact.numbers,
                contact.id)
    }

    fun selectCurrentContact() {
        // Assigning a copy, rather than mutating, notifies observers; the contact stays selected
        // while the number focus is cleared.
        contactSelectionState.value = contactSelectionState.value?.copy(selectedNumberPosition = -1)
    }

    fun setSelectedNumberPosition(position: Int) {
        // Mutates the current state in place without assigning value, so observers of
        // contactSelectionState are not notified.
        contactSelectionState.value?.selectedNumberPosition = position
    }

    fun selectContact(contact: ContactItem, position: Int) {
        // These in-place writes notify no observers; only the details panel updates, through
        // detailedContactInfoSubject.
        contactSelectionState.value?.selectedContact = contact
        contactSelectionState.value?.selectedContactPosition = position
        detailedContactInfoSubject.onNext(contact)
    }

    fun updateSelectedInfo() {
        val pos = contactSelectionState.value?.selectedContactPosition ?: return
        if (pos < 0) {
            return
        }
        // A null or empty list leaves the old selection and details unchanged. For example, a
        // saved position of 5 with 5 contacts left selects index 4.
        contacts.value?.takeIf {
            it.isNotEmpty()
        }?.let {
            // A list shorter than the old position (its last row deleted) selects its new last row.
            val at = minOf(pos, it.size - 1)
            selectContact(it[at], at)
        }
    }

    fun callToContact(contact: ContactItem) {
        // A call starts only when the contact has exactly one number; otherwise nothing is posted.
        // The !! throws if unformatNumber returns null.
        if (contact.numbers.size == 1) {
            EspressoIdlingResource.incrementWithMessage("starting call")
            action.value = StartCall(NumberUtil.unformatNumber(contact.numbers[0].number)!!)
        }
    }

    fun onCurrentLetterPicked() {
        // The self-assignment still runs the setter, so the letter is re-emitted and the list
        // reloads with the same filter.
        selectedLetter = selectedLetter
    }

    // Acts only on key-down events from contacts_edit_tv; returning true consumes the key, and
    // every other case returns false.
    fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        if (view.id == R.id.contacts_edit_tv) {
            val selectedContact = getSelectedContact()
            when {
                // go to contact list when going left
                keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                        && selectedContact != null -> {
                    contactSelectionState.value = contactSelectionState.value?.copy(selectedNumberPosition = -1)
                    return true
                }
                keyCode == KeyEvent.KEYCODE_DPAD_UP
                        && selectedContact != null
                        && !selectedContact.numbers.isEmpty() -> {
                    // Moves to the last number of the selected contact; with 3 numbers this posts
                    // NavigateToNumber(2).
                    val length = selectedContact.numbers.size
                    action.value = NavigateToNumber(length - 1)
                    return true
                }
            }
        }
        return false
    }

    fun onRemoteKeyPressed(keys: RemoteListener.RemoteKeys) {
        // Only KEY_CALL does anything, and only for a selected contact with exactly one number.
        when (keys) {
            // call
            RemoteListener.RemoteKeys.KEY_CALL -> {
                if (getSelectedContact() != null) {
                    getSelectedContact()?.numbers?.let {
                        if (it.size == 1) {
                            // The number is passed as stored, without the unformatNumber step that
                            // callToContact applies.
                            action.value = StartCall(getSelectedContact()!!.numbers[0].number)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    fun onEdit() {
        // With no selected contact, isContactNotHardcoded returns false, so nothing is posted.
        if (isContactNotHardcoded()) {
            editContact()
        }
    }

    fun resetDetailsView() {
        // The selection is cleared in place without notifying observers, and then a details state
        // with both flags false, an empty name and numbers and id -1 is posted.
        contactSelectionState.value?.selectedContact = null
        contactSelectionState.value?.selectedNumberPosition = -1
        contactSelectionState.value?.selectedContactPosition = -1
        detailedInfoState.value = ContactDetailsViewState(false, false,
                "", emptyList(), -1)
    }

    private fun editContact() {
        if (getSelectedContact() != null) {
            action.value = EditContact(contactSelectionState.value!!.selectedContact!!)
        } else {
            action.value = Error(R.string.cant_edit_blank_field)
        }
    }

    // Returns false for no selection and true for a null sourceType; otherwise it returns true
    // unless sourceType equals "Hard Coded", ignoring case.
    private fun isContactNotHardcoded() : Boolean {
        val contact = getSelectedContact() ?: return false
        val source = contact.sourceType ?: return true
        return !source.equals("Hard Coded", true)
    }

    private fun getSelectedContact() : ContactItem? = contactSelectionState.value?.selectedContact

    fun addContact() {
        action.value = AddContact()
    }

    fun deleteContact() {
        // Only posts DeleteContact; the removal itself happens in deleteContactConfirmed.
        if (isContactNotHardcoded()) {
            getSelectedContact()?.let {
                action.value = DeleteContact(it)
            } ?: action.setValue(Error(R.string.cant_remove_blank_field))
        }
    }

    fun deleteContactConfirmed(contact: ContactItem) {
        EspressoIdlingResource.incrementWithMessage("deleting contact")
        // Progress(true) is posted on subscribe and Progress(false) after either completion or
        // error, and the idling counter is decremented only on completion.
        disposable.add(deleteContactUseCase
                .execute(DeleteContactUseCase.Params(contact.id))
                .compose(applySchedulersCompletable())
                .doOnSubscribe { action.value = Progress(true) }
                .doAfterTerminate { action.value = Progress(false) }
                .doOnComplete { EspressoIdlingResource.decrementWithMessage("deleting ok") }
                .subscribe({
                    // Moves the selection one row up after the removal, clamped at 0. Deleting at
                    // position 3 gives 2, and at position 0 gives -1, which becomes 0. A null
                    // state also yields 0 in the copy, and the number focus is cleared.
                    val selectedItem = contactSelectionState.value?.selectedContactPosition?.minus(1)
                    contactSelectionState.value = contactSelectionState.value?.copy(
                        selectedContactPosition = if (selectedItem != null && selectedItem >= 0) selectedItem else 0,
                        selectedNumberPosition = -1
                    )
                    Logger.i(TAG, "deleteContactUseCase: ok")
                }, { e ->
                    Logger.e(TAG, "deleteContactUseCase: ", e)
                }))
    }
}
