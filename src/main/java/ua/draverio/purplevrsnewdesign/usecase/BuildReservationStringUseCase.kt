/*
 * Builds a call-reservation string from the caller, destination and call options, then
 * Base64-encodes it behind a fixed "X-PurpleVRS-ReserveCall: " prefix. Params carries all inputs.
 * create wraps the work in Single.defer around fromCallable, so each subscription rebuilds the
 * string, and hands it on as an Observable. When the contacts list has a first entry, that
 * contact's VCO preference and language override the values taken from the call options.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.model.CallOptions
import ua.draverio.purplevrsnewdesign.model.VCOType
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.util.Logger

class BuildReservationStringUseCase @Inject constructor(
    private val appContext: Context,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<BuildReservationStringUseCase.Params, String>(workerScheduler, resultScheduler) {

    /**
     * Only the first entry of contacts is read; an empty list leaves the call-options VCO type and
     * language in effect.
     */
    data class Params(
        val userTenDigitNumber: String,
        val number: String,
        val isHVUenabled: Boolean,
        val versionCode: String,
        val myDeviceID: String,
        val callOptions: CallOptions,
        val platformEndpointIdentifier: Int,
        val contacts: List<Contact>
    )

    override fun create(input: Params)= Single
        .defer {
            Single.fromCallable {
                var lang = "ENGLISH"
                var vco = 0
                var inst = ""
                val vcoNum: String?

                val builder = StringBuilder()

                vco = input.callOptions.vcoType

                // A null viLanguage keeps the "ENGLISH" default; otherwise the value is
                // upper-cased with the device's default locale, e.g. "spanish" becomes "SPANISH".
                lang = if (input.callOptions.viLanguage == null) {
                    lang
                } else {
                    input.callOptions.viLanguage!!.uppercase(Locale.getDefault())
                }

                if (input.contacts.isNotEmpty()) {
                    val dest = input.contacts[0]
                    if (dest.vcoPreference != null) {
                        // A non-null preference replaces callOptions.vcoType: OneLine gives 1,
                        // TwoLine gives 2, and any other type gives 0.
                        val type: VCOType = VCOType.valueByType(dest.vcoPreference!!)

                        vco = when (type) {
                            VCOType.OneLine -> 1
                            VCOType.TwoLine -> 2
                            else -> 0
                        }
                    }
                    // The contact language is compared case-insensitively against localized
                    // resource strings; if it matches neither, lang keeps the value set from the
                    // call options.
                    val langs = arrayOf(
                        appContext.getString(R.string.english),
                        appContext.getString(R.string.spanish)
                    )
                    if (!TextUtils.isEmpty(dest.language)) {
                        for (langElement in langs) {
                            if (dest.language.equals(langElement, ignoreCase = true)) {
                                lang = langElement.uppercase(Locale.getDefault())

                                break
                            }
                        }
                    }
                }

                // Mode 1 sends the fixed "1LEG" number with no instruction. Mode 2 sends
                // callOptions.vcoNumber, and a non-empty vcoExt such as "12" becomes "VCO
                // extension:12". Any other mode sends an empty number.
                when (vco) {
                    1 -> {
                        vcoNum = "1LEG"
                        inst = ""
                    }
                    2 -> {
                        vcoNum = input.callOptions.vcoNumber
                        inst =
                            if (TextUtils.isEmpty(input.callOptions.vcoExt)) "" else "VCO extension:${input.callOptions.vcoExt}"
                    }
                    else -> vcoNum = ""
                }


                // Fields are joined with "||" in a fixed order. DNA is the negation of
                // isAnnounceRelay. isVCO is 1 for any non-zero vco, including values other than 1
                // and 2.
                builder.append("myMethod=ReserveCall")
                    .append("||ocxVersion=${input.versionCode}")
                    .append("||Lang=").append(lang)
                    .append("||callType=${input.platformEndpointIdentifier}")
                    .append("||10D=${input.userTenDigitNumber}")
                    .append("||DNA=${!input.callOptions.isAnnounceRelay}")
                    .append("||phNumber=${input.number}")
                    .append("||vcoNumber=").append(vcoNum)
                    .append("||isVCO=${if (vco == 0) 0 else 1}")
                    .append("||spInstruct=").append(inst)
                    .append("||myDeviceID=${input.myDeviceID}")

                // The hvuEnabled key appears only when the flag is true; when it is false the key
                // is omitted, not sent as "false".
                if (input.isHVUenabled) {
                    builder.append("||hvuEnabled=").append("true")
                }
                // The trailing NUL character is part of the bytes that get encoded.
                builder.append("\u0000")

                Logger.d(TAG, "Reservation string (before encoding) = $builder")

                val data = builder.toString().toByteArray()
                // toByteArray uses UTF-8, and NO_WRAP keeps the Base64 text free of line breaks,
                // so the prefixed result stays on one line.
                val base64 = Base64.encodeToString(data, Base64.NO_WRAP)
                val result = "X-PurpleVRS-ReserveCall: $base64"


                Logger.d(TAG, "Reservation string (after encoding) = $result")
                result
            }
        }
        .toObservable()

    companion object {
        const val TAG = "BuildReservationStringUseCase"
    }

}
