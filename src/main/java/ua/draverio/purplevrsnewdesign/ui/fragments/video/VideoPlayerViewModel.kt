package ua.draverio.purplevrsnewdesign.ui.fragments.video

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactByNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailByIDUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.UpdateMailStatusUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class VideoPlayerViewModel @Inject constructor(
        private var mailRepository: IPurpleMailRepository,
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val changeCurrentUserSettingsUseCase: ChangeCurrentUserSettingsUseCase,
        private val getPurpleMailUsecase: GetVideoMailByIDUseCase,
        private val updateMailStatusUseCase: UpdateMailStatusUseCase,
        private val getContactByNumberUseCase: GetContactByNumberUseCase) : BaseViewModel() {
    companion object {
        const val TAG = "VideoPlayerViewModel"
    }

    val action: LiveData<Action>
        get() = _action

    private val _action = SingleLiveEvent<Action>()

    val state: LiveData<State>
        get() = _state

    private val _state = MutableLiveData<State>()

    init {
        _state.value = State()
    }

    private fun updateMessageStatus() {
        _state.value?.mail?.let {
            disposable.add(getCurrentUserUseCase.execute().firstOrError()
                    .flatMap { userEntity ->
                        updateMailStatusUseCase
                                .execute(UpdateMailStatusUseCase.Params(userEntity.guid ?: "", it.copy(isRead = true)))
                                .andThen(mailRepository.getUnreadMessagesCount(userEntity.id).firstOrError())
                                .map { it.size }
                    }
                    .flatMap { count ->
                        changeCurrentUserSettingsUseCase.execute {
                            it.unreadMessageCount = count
                            it
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {},
                            {
                                it.printStackTrace()
                            }
                    )
            )
        }
    }

    fun onAddNewContact(arguments: Bundle) {
        val purpleMailItem: PurpleMailItem? = arguments.getParcelable(
                "ua.draverio.purplevrsnewdesign.ui.fragments.video.mail_item")
        if (purpleMailItem != null && purpleMailItem.isSenderPrivate) {
            return
        }

        disposable.add(
                getCurrentUserUseCase.execute().firstOrError()
                        .flatMap {
                            getContactByNumberUseCase.execute(
                                    GetContactByNumberUseCase.Params(it.id,
                                            purpleMailItem?.number ?: ""))
                                    .firstOrError()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    if (it.size == 0) {
                                        // unknown sender: prepare a new contact with the sender's number
                                        val contactItem = ContactItem()
                                        val numberLabels = mutableListOf<Number>()
                                        val mainNumberLabel = Number()
                                        mainNumberLabel.typeID = Number.Type.Main.typeId
                                        mainNumberLabel.number = NumberUtil.unformatNumber(
                                                purpleMailItem?.number ?: "")
                                        numberLabels.add(mainNumberLabel)
                                        contactItem.numbers = numberLabels

                                        _action.value = OnAddNewContact(contactItem)
                                    } else {
                                        _action.value = OnEditContact(it.first())
                                    }
                                },
                                {
                                    it.printStackTrace()
                                }
                        ))
    }

    fun videoCall() {
        _state.value?.mail?.let {
            if (!it.isSenderPrivate) {
                _action.value = StartCall(NumberUtil.unformatNumber(it.number))
            }
        }
    }

    fun processMessage(arguments: Bundle) {
        val mailItem: PurpleMailItem? = arguments.getParcelable("ua.draverio.purplevrsnewdesign.ui.fragments.video.mail_item")

        _state.value = _state.value!!.copy(mail = mailItem)

        refreshMail()

        updateMessageStatus()

        _state.value?.mail?.let { mail ->
            disposable.add(
                    getCurrentUserUseCase.execute().firstOrError()
                            .flatMap { user ->
                                getContactByNumberUseCase.execute(
                                        GetContactByNumberUseCase.Params(
                                                user.id,
                                                NumberUtil.unformatNumber(
                                                        mail.number)
                                        )).firstOrError()
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        if (it.isNotEmpty()) {
                                            val formatPhone = NumberUtil.getFormattedPhoneNumber(
                                                    mail.number)
                                            for (number in it[0].numbers) {
                                                if (formatPhone == NumberUtil
                                                        .getFormattedPhoneNumber(number.number)) {

                                                    _state.value = _state.value!!.copy(
                                                            number = NumberUtil.unformatNumber(
                                                                    mail.number),
                                                            typeId = number.typeID
                                                    )

                                                    break
                                                }
                                            }
                                        } else {
                                            /*no contact*/
                                            _state.value = _state.value!!.copy(
                                                    senderName = "",
                                                    number = NumberUtil.unformatNumber(mail.number),
                                                    typeId = 0
                                            )
                                        }
                                    },
                                    {
                                        Logger.e(TAG, "get contact to show name err: ", it)
                                    }
                            )
            )
        }
    }

    fun refreshMail() {
        _state.value?.mail?.let { mail ->
            disposable.add(getPurpleMailUsecase.execute(mail)
                    .compose(applySchedulersSingle())
                    .subscribe(
                            {
                                Logger.e(TAG, "getPurplemailUsecase resultItem: $it ")

                                val uri = Uri.parse(it.url)
                                _action.value = PlayVideo(uri)

                                val s = _state.value!!

                                _state.value = s.copy(
                                        mail = it,
                                        senderName = it.senderName ?: "",
                                        number = it.number ?: "",
                                        isContactExists = it.isContactExists,
                                        isReplyAllowed = !it.isSenderPrivate,
                                        isAddContactAllowed = !it.isSenderPrivate,
                                        date = it.date.toString()
                                )
                            },
                            {
                                Logger.e(TAG, "getPurplemailUsecase error: ")
                            }
                    ))
        }
    }

}
