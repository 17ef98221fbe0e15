package ua.draverio.purplevrsnewdesign.ui.callscreen

import io.reactivex.Single
import io.reactivex.SingleSource
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactNameUseCase
import us.dorvobex.core.models.Environment
import us.dorvobex.core.util.NumberUtil

/**
 * Resolves the display text for number, using the given Environment to spot the anonymous customer
 * care number.
 */
class ContactNameResolver(private val number: String, private val model: CallViewModel) :
    (Environment) -> SingleSource<out String> {
    /**
     * Always emits exactly one string: an empty name lookup becomes the formatted number, so the
     * caller never sees an empty result.
     */
    override fun invoke(it: Environment): SingleSource<out String> {
        // the anonymous customer care number is shown as a fixed formatted number
        if (number == it.anonymousCustomerCareNumber) {
            return Single.just(NumberUtil.getFormattedPhoneNumber("5555550123"))
        }

        // falls back to the formatted number when no contact name is found
        return model.getContactNameUseCase.execute(
            GetContactNameUseCase.Input(
                number,
                model.domain.callInfo.destinationUserId
            )
        )
            .toSingle(NumberUtil.getFormattedPhoneNumber(number))
    }
}
