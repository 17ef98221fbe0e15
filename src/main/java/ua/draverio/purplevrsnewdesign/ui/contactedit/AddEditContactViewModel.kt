/*
 * Backs a screen that creates a new contact or edits a stored one. init picks the mode from the id
 * and loads or builds the contact. In edit mode it also keeps an untouched deep copy for later
 * comparison, then pushes the contact's fields into LiveData. The contact's numbers flow through a
 * BehaviorSubject that loadNumbers combines with the user's blocked-number list, so each number's
 * blocked flag is set before the list is republished. The change methods edit contactCurrentState
 * in place and do nothing while it is still null, so init's load must finish before edits count.
 * save sends the working copy to the create or update use case, and these paths, like cancel and
 * deleteContact, finish by emitting GoBack.
 */
package ua.draverio.purplevrsnewdesign.ui.contactedit

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import kotlin.math.min

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.BlockedNumberItem
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.SyncBlockedNumbersUseCase
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.BlockNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.GetBlockedNumbersUseCase
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.UnblockNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.CreateContactUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.DeleteContactUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.SyncContactsUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.UpdateContactUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.sameContentWith
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

/**
 * Holds two versions of the contact: contactCurrentState, which the change methods edit, and
 * contactInitialState, a snapshot taken only in edit mode that updateContact compares and sends
 * along.
 */
class AddEditContactViewModel @Inject constructor(
    private val getContactUseCase: GetContactUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getBlockedNumbersUseCase: GetBlockedNumbersUseCase,
    private val deleteContactUseCase: DeleteContactUseCase,
    private val blockNumberUseCase: BlockNumberUseCase,
    private val unblockNumberUseCase: UnblockNumberUseCase,
    private val syncBlockedNumbersUseCase: SyncBlockedNumbersUseCase,
    private val createContactUseCase: CreateContactUseCase,
    private val updateContactUseCase: UpdateContactUseCase,
    private val syncContactsUseCase: SyncContactsUseCase
) : BaseViewModel() {

    companion object {
        const val TAG = "AddEditContact"
        /**
         * Passing this id to init selects add mode; any other value is loaded as a stored contact.
         */
        const val NO_ID = -1L
        /**
         * Cap on numbers per contact, checked when init appends extra numbers, in addNumber and
         * for isAddNumberEnabled.
         */
        const val MAX_NUMBERS_COUNT = 10
        /**
         * Stored strings for vcoPreference. updateStates maps them to State.VCO and changeVco maps
         * them back, with an empty string standing for UseDefault.
         */
        const val VCO_OFF = "Off"
        const val VCO_ONE_LINE = "One-Line"
        const val VCO_TWO_LINE = "Two-Line"
        /**
         * Stored language values. updateStates compares the capitalized value against these, and
         * changeLanguage writes one of them or null.
         */
        const val LANG_ENGLISH = "English"
        const val LANG_SPANISH = "Spanish"
    }

    /**
     * Groups the types that the LiveData fields below carry to the screen.
     */
    sealed class State {

        enum class Mode { AddContact, EditContact }

        enum class VCO {
            UseDefault,
            Off,
            OneLine,
            TwoLines
        }

        /**
         * selected is an index: 0 means no language, 1 English and 2 Spanish, as both updateStates
         * and changeLanguage map it.
         */
        data class Language(val selected: Int)

        /**
         * msg is a string resource id, and stays 0 when there is no message.
         */
        data class ProcessContact(val state: State, val msg: Int = 0) {
            enum class State {
                Error, Success, Idle
            }
        }

        /**
         * One-shot commands to the screen, sent through the SingleLiveEvent actionState.
         */
        enum class Action {
            Idle,
            DiscardChangesAlert,
            ShowProgress,
            HideProgress,
            GoBack
        }
    }

    /**
     * Working copy. It is null until init's subscription delivers a contact, and the change
     * methods mutate it directly.
     */
    private var contactCurrentState: ContactItem? = null
    /**
     * Filled only on the edit path, before extra numbers are appended, so any appended numbers
     * count as changes.
     */
    private var contactInitialState: ContactItem? = null

    private val modeState = MutableLiveData<State.Mode>()
    private val actionState = SingleLiveEvent<State.Action>()
    private val processContactState = SingleLiveEvent<State.ProcessContact>()
    private val firstNameState = MutableLiveData<String>()
    private val lastNameState = MutableLiveData<String>()
    private val vcoState = MutableLiveData<State.VCO>()
    private val languageState = MutableLiveData<State.Language>()
    /**
     * Typed as List<Any>, but loadNumbers only ever fills it with Number objects.
     */
    private val numbersState = MutableLiveData<List<Any>>()
    /**
     * Public and mutable. loadNumbers sets it to true while there are fewer than MAX_NUMBERS_COUNT
     * numbers.
     */
    val isAddNumberEnabled = MutableLiveData<Boolean>()

    /**
     * Starts with an empty list, so the combineLatest in loadNumbers has a value at once. Every
     * structural change to the numbers list is pushed here again.
     */
    private val numbersSubject = BehaviorSubject.createDefault<List<Number>>(listOf())
    /**
     * Numbers already stored on the server (nonzero serverId) that the user removed or left blank.
     * They are handed to the update use case.
     */
    private val numbersToDelete = mutableListOf<Number>()

    private var newContact = true
    /**
     * Unformatted blocked numbers, cached by each loadNumbers emission and read by
     * isNumberBlocked.
     */
    private var blockedNumbers: List<String> = mutableListOf()

    /**
     * Defaults, so observers see UseDefault and language index 0 before any contact arrives.
     */
    init {
        vcoState.value = State.VCO.UseDefault
        languageState.value = State.Language(0)
    }

    fun init(id: Long, extraNewContact: ContactItem, resources: Resources) {
        // Set synchronously, before either load finishes, so save can already tell the two modes
        // apart.
        modeState.value = if (id == NO_ID) State.Mode.AddContact else State.Mode.EditContact

        if (id != NO_ID) {
            // Edit path. The doOnNext snapshot runs before the map appends extras, so the extras
            // appear only in the working copy.
            disposable.add(getContactUseCase.execute(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { contact -> contactInitialState = contact.deepCopy() }
                .map { contact ->
                    // Append the extra numbers, as many as still fit under the limit
                    if (contact.numbers != null && extraNewContact != null) {
                        if (extraNewContact.numbers != null) {
                            // Example: a contact with 8 numbers and 5 extras gives available = 2,
                            // so subList(0, min(2, 5)) appends the first 2 extras. At 10 or more
                            // numbers, available is 0 or less and nothing is added.
                            val available = MAX_NUMBERS_COUNT - contact.numbers?.size!!
                            if (extraNewContact.numbers!!.isNotEmpty() && available > 0) {
                                contact.numbers?.addAll(
                                    extraNewContact.numbers!!.subList(
                                        0, min(available, extraNewContact.numbers!!.size)
                                    )
                                )
                            }
                        }
                    }
                    contact
                }
                .subscribe({ contact ->
                    newContact = false
                    // The working copy is a separate deep copy of the emitted contact, not the
                    // emitted object itself.
                    contactCurrentState = contact.deepCopy()
                    updateStates(contactCurrentState!!)
                }, { error -> error.printStackTrace() }))
        } else {
            // Add path: builds a contact owned by the current user, and no snapshot is taken.
            disposable.add(getCurrentUserUseCase.execute()
                .map { user ->
                    var contact = ContactItem().also { it.numbers = mutableListOf() }
                    // Without extra numbers, the contact starts with one empty Main number, so
                    // there is a row to type into.
                    if (extraNewContact == null || extraNewContact.numbers.isNullOrEmpty()) {
                        val defaultNumber = Number()
                        defaultNumber.typeID = Number.Type.Main.typeId
                        defaultNumber.number = ""
                        contact.numbers?.add(defaultNumber)
                    } else {
                        // The passed contact itself becomes the new contact and receives the
                        // userId below.
                        contact = extraNewContact
                    }

                    contact.userId = user.id
                    contact
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contact ->
                    newContact = true
                    // Stored without a deep copy, and contactInitialState stays null in this mode.
                    contactCurrentState = contact
                    updateStates(contactCurrentState!!)
                }, { error -> error.printStackTrace() }))
        }
    }

    /**
     * Keeps numbersState in sync with numbersSubject and the blocked list. This must be subscribed
     * for numbersState or isAddNumberEnabled to get any values.
     */
    fun loadNumbers() {
        disposable.add(
            Observable.combineLatest(
                numbersSubject,
                getCurrentUserUseCase.execute(true)
                    .flatMap { getBlockedNumbersUseCase.execute(it, true) }
                    .startWith(listOf<BlockedNumberItem>()),
                BiFunction<List<Number>, List<BlockedNumberItem>, List<Number>> { numbers, blockedNumbers ->
                    val numbersAsString = blockedNumbers.map { item -> NumberUtil.unformatNumber(item.number) }
                    for (number in numbers) {
                        // Sets isBlocked on the same Number objects that contactCurrentState
                        // holds, so the flags travel with the contact into save.
                        number.isBlocked =
                            numbersAsString.contains(NumberUtil.unformatNumber(number.number))
                    }
                    // Caches the unformatted list for isNumberBlocked.
                    this.blockedNumbers = numbersAsString
                    numbers
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ numbers ->
                    contactCurrentState?.numbers = numbers.toMutableList()
                    // Copied, so LiveData receives a new list instance on each emission.
                    val list = ArrayList(numbers)
                    // Example: with 10 numbers this becomes false, and with 9 it stays true.
                    isAddNumberEnabled.value = numbers.size < MAX_NUMBERS_COUNT
                    // The list is published on every emission, since the blocked flags change
                    // inside the same number objects that the previous list holds.
                    numbersState.value = list
                }, {
                    Logger.e(TAG, "combineLatest numbers + blocked numbers error: ", it)
                })
        )
    }

    /**
     * Pushes a contact's fields into LiveData. It writes "" back into the contact for a null
     * vcoPreference or language, so the later when branches always match against a string.
     */
    private fun updateStates(contact: ContactItem) {
        firstNameState.value = contact.firstName ?: ""
        lastNameState.value = contact.lastName ?: ""

        contact.vcoPreference = contact.vcoPreference ?: ""
        // A value that matches none of the four branches leaves vcoState as it was.
        when (contact.vcoPreference) {
            "" -> vcoState.value = State.VCO.UseDefault
            VCO_OFF -> vcoState.value = State.VCO.Off
            VCO_ONE_LINE -> vcoState.value = State.VCO.OneLine
            VCO_TWO_LINE -> vcoState.value = State.VCO.TwoLines
        }

        contact.language = contact.language ?: ""
        // Capitalizing lets "english" match LANG_ENGLISH. Any value that is not recognised leaves
        // languageState unchanged.
        when (contact.language?.capitalize()) {
            "" -> languageState.value = State.Language(0)
            LANG_ENGLISH -> languageState.value = State.Language(1)
            LANG_SPANISH -> languageState.value = State.Language(2)
        }

        // Emits the contact's own list, so loadNumbers recombines it with the blocked numbers.
        numbersSubject.onNext(contact.numbers)
    }

    fun getModeState(): LiveData<State.Mode> = modeState
    fun getFirstNameState(): LiveData<String> = firstNameState
    fun getLastNameState(): LiveData<String> = lastNameState
    fun getVcoState(): LiveData<State.VCO> = vcoState
    fun getLanguageState(): LiveData<State.Language> = languageState
    fun getNumbersState(): LiveData<List<Any>> = numbersState

    /**
     * Text edits only update the working copy, and no LiveData is republished for them.
     */
    fun changeFirstName(input: String) {
        contactCurrentState?.firstName = input
    }

    fun changeLastName(input: String) {
        contactCurrentState?.lastName = input
    }

    /**
     * The inverse of the vcoPreference mapping in updateStates.
     */
    fun changeVco(selectedVco: State.VCO) {
        when (selectedVco) {
            State.VCO.UseDefault -> contactCurrentState?.vcoPreference = ""
            State.VCO.Off -> contactCurrentState?.vcoPreference = VCO_OFF
            State.VCO.OneLine -> contactCurrentState?.vcoPreference = VCO_ONE_LINE
            State.VCO.TwoLines -> contactCurrentState?.vcoPreference = VCO_TWO_LINE
        }
    }

    /**
     * Sets the language only after getCurrentUserUseCase emits, though the user value itself is
     * not used. Any index other than 1 or 2 stores null.
     */
    fun changeLanguage(selected: Int) {
        disposable.add(
            getCurrentUserUseCase.execute().flatMapCompletable {
                Completable.fromAction {
                    val newLanguage = when (selected) {
                        1 -> LANG_ENGLISH
                        2 -> LANG_SPANISH
                        else -> null
                    }
                    contactCurrentState?.language = newLanguage
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error -> Logger.e(TAG, "change language error: ", error) })
        )
    }

    /**
     * Adds an empty Main number when under the cap. At the cap it posts an Error with
     * max_contacts_error instead.
     */
    fun addNumber() {
        contactCurrentState?.numbers?.let { numbers ->
            if (numbers.size < MAX_NUMBERS_COUNT) {
                // Negative id marks a number not yet stored
                val newNumber = Number().also {
                    it.id = -System.currentTimeMillis()
                    it.typeID = Number.Type.Main.typeId
                    it.number = ""
                }
                // The number is added, then the list is pushed to numbersSubject, so loadNumbers
                // republishes it with blocked flags.
                numbers.add(newNumber)
                contactCurrentState?.numbers = numbers
                numbersSubject.onNext(numbers)
            } else {
                processContactState.value =
                    State.ProcessContact(State.ProcessContact.State.Error, R.string.max_contacts_error)
            }
        }
    }

    /**
     * position must be a valid index into the current numbers list.
     */
    fun removeNumber(position: Int) {
        contactCurrentState?.numbers?.let { numbers ->
            val removedNumber = numbers[position]

            // A serverId of 0 means the number was never stored on the server, so there is nothing
            // to delete there.
            if (removedNumber.serverId != 0L) {
                numbersToDelete.add(removedNumber)
            }

            numbers.removeAt(position)
            numbersSubject.onNext(numbers)
        }
    }

    /**
     * Stores the digits unformatted and does not re-emit the list. The size check covers only an
     * empty list, so position must still be in range.
     */
    fun changeNumber(number: String, position: Int) {
        contactCurrentState?.numbers?.let { numbers ->
            if (numbers.size > 0) numbers[position].number = NumberUtil.unformatNumber(number)
        }
    }

    /**
     * Answers from the cache of the last loadNumbers emission. That cache is empty until the
     * blocked list has arrived.
     */
    fun isNumberBlocked(number: String): Boolean {
        val unformatted = NumberUtil.unformatNumber(number)
        return blockedNumbers.contains(unformatted)
    }

    /**
     * Only changes the type id on the number at position. Nothing is re-emitted, and resources is
     * not read.
     */
    fun changeNumberType(numberType: Number.Type, position: Int, resources: Resources) {
        contactCurrentState?.numbers?.let { numbers ->
            val number = numbers[position]
            number.typeID = numberType.typeId
        }
    }

    fun changeFavorite(favorite: Boolean, position: Int) {
        contactCurrentState?.numbers?.let { numbers ->
            numbers[position].isFavorite = favorite
        }
    }

    /**
     * Blocks or unblocks the number's unformatted value for the current user, then syncs the
     * blocked numbers. Progress is shown while this runs, and HideProgress and Idle are both set
     * once it terminates.
     */
    fun changeBlock(blocked: Boolean, position: Int) {
        contactCurrentState?.numbers?.let { numbers ->
            val number = numbers[position]
            val action = if (blocked) getCurrentUserUseCase.execute()
                .flatMap { user ->
                    blockNumberUseCase.execute(BlockNumberUseCase.Params(NumberUtil.unformatNumber(number.number), user))
                        .flatMap { syncBlockedNumbersUseCase.execute(user) }
                }
            else getCurrentUserUseCase.execute()
                .flatMap { user ->
                    unblockNumberUseCase.execute(UnblockNumberUseCase.Params(NumberUtil.unformatNumber(number.number), user))
                        .flatMap { syncBlockedNumbersUseCase.execute(user) }
                }

            action.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { actionState.value = State.Action.ShowProgress }
                .doFinally { actionState.value = State.Action.HideProgress }
                .doFinally { actionState.value = State.Action.Idle }
                .subscribe({ numbersSubject.onNext(numbers) }, { error ->
                    Logger.e(TAG, "change block error: ", error)
                    numbersSubject.onNext(numbers)
                })
        }
    }

    fun getActionState(): LiveData<State.Action> = actionState
    fun getProcessContact(): LiveData<State.ProcessContact> = processContactState

    /**
     * If init has not set a mode yet, nothing happens.
     */
    fun save() {
        when (modeState.value) {
            State.Mode.AddContact -> {
                createContact()
            }
            State.Mode.EditContact -> {
                updateContact()
            }
            else -> {}
        }
    }

    /**
     * Sends a deep copy of the working contact, then syncs contacts while passing the create
     * result through. Success is posted and the screen goes back only when result.contact is set.
     * A ContactException in result.error is shown to the user, and other errors are only logged.
     */
    private fun createContact() {
        disposable.add(getCurrentUserUseCase.execute()
            .firstOrError()
            .flatMap { user ->
                createContactUseCase.execute(CreateContactUseCase.State.Params(contactCurrentState!!.deepCopy(), user), true)
                    .firstOrError()
            }
            .flatMap { result ->
                getCurrentUserUseCase.execute()
                    .firstOrError()
                    .flatMap { user -> syncContactsUseCase.execute(user).toSingleDefault(result) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { actionState.value = State.Action.ShowProgress }
            .doFinally { actionState.value = State.Action.HideProgress }
            .subscribe({ result ->
                if (result.contact != null) {
                    processContactState.value = State.ProcessContact(State.ProcessContact.State.Success)
                    cancel()
                }

                result.error?.let { error ->
                    if (error is CreateContactUseCase.ContactException) {
                        processContactState.value = State.ProcessContact(State.ProcessContact.State.Error, error.msgResID)
                    } else {
                        Logger.e(TAG, "error creating contact ", error)
                    }
                }
            }, { error -> error.printStackTrace() }))
    }

    /**
     * With no differences from the snapshot, this goes straight back without calling any use case.
     */
    private fun updateContact() {
        if (hasDifferences()) {
            contactCurrentState?.numbers?.let { numbers ->
                for (number in numbers) {
                    // Example: a stored number (serverId 42) edited to "  " is queued for deletion
                    // instead of being saved empty.
                    if (number.serverId != 0L && number.number?.trim().isNullOrEmpty()) {
                        numbersToDelete.add(number)
                    }
                }
            }

            disposable.add(getCurrentUserUseCase.execute(true)
                .flatMap { user ->
                    updateContactUseCase.execute(
                        UpdateContactUseCase.State.Params(
                            contactInitialState!!.deepCopy(), contactCurrentState!!.deepCopy(),
                            numbersToDelete, user
                        ), true
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { actionState.value = State.Action.ShowProgress }
                .doFinally { actionState.value = State.Action.HideProgress }
                .subscribe({ result ->
                    when (result.status) {
                        UpdateContactUseCase.State.Result.State.SUCCESS -> {
                            processContactState.value = State.ProcessContact(State.ProcessContact.State.Success)
                            cancel()
                        }

                        // Error types other than the two ContactException types produce no
                        // message.
                        UpdateContactUseCase.State.Result.State.ERROR -> {
                            result.error?.let { error ->
                                if (error is UpdateContactUseCase.ContactException) {
                                    processContactState.value =
                                        State.ProcessContact(State.ProcessContact.State.Error, error.msgResID)
                                } else if (error is CreateContactUseCase.ContactException) {
                                    // The duplicate-numbers check throws the create use case's type.
                                    processContactState.value =
                                        State.ProcessContact(State.ProcessContact.State.Error, error.msgResID)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }, { error ->
                    error.printStackTrace()
                    // A failing stream still navigates back.
                    cancel()
                })
            )
        } else {
            cancel()
        }
    }

    /**
     * Names, language and VCO are compared by equality, and numbers by sameContentWith. When the
     * snapshot has no numbers list, numbersChanged is null and counts as no change.
     */
    private fun hasDifferences(): Boolean {
        val numbersChanged = contactInitialState?.numbers?.sameContentWith(contactCurrentState?.numbers)?.not()
        return contactInitialState?.firstName != contactCurrentState?.firstName ||
                contactInitialState?.lastName != contactCurrentState?.lastName ||
                contactInitialState?.language != contactCurrentState?.language ||
                contactInitialState?.vcoPreference != contactCurrentState?.vcoPreference ||
                numbersChanged == true
    }

    /**
     * GoBack is the final step of successful saves, of failed update streams and of deleteContact.
     */
    fun cancel() {
        actionState.value = State.Action.GoBack
    }

    /**
     * Deletes by the working copy's id after showing progress. It goes back whether the deletion
     * succeeds or fails, and does nothing while no contact is loaded.
     */
    fun deleteContact() {
        contactCurrentState?.let {
            actionState.value = State.Action.ShowProgress
            disposable.add(
                deleteContactUseCase.execute(DeleteContactUseCase.Params(it.id))
                    .compose(applySchedulersCompletable())
                    .subscribe( { cancel() }, { error ->
                    error.printStackTrace()
                    cancel()
                }))
        }
    }
}
