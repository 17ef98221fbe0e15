/*
 * Shows one search result's details in a full-screen BaseDialog and hands call and add-contact
 * requests to MainViewModel. The place comes from the arguments stored by show. Its formatted
 * phone number is unformatted once, and that value both gates the two actions and is what they
 * pass on. Each action closes the dialog before calling MainViewModel. That view model is obtained
 * for the R.id.main graph of the activity's globalNavContainer controller rather than being scoped
 * to this dialog.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.GooglePlaceFragmentBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.GooglePlace
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import us.dorvobex.core.util.NumberUtil

/**
 * Details of a place found by the search (address, phone, opening hours, rating), with calling it
 * and adding it to the contacts.
 */
class GooglePlaceDialog : BaseDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    private var _binding: GooglePlaceFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills viewModelFactory before the mainViewModel delegate is first read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GooglePlaceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to an empty GooglePlace, and a null formatted number becomes
        // an empty string before unformatting.
        val place: GooglePlace = requireArguments().getParcelable(ARG_PLACE) ?: GooglePlace()
        val number = NumberUtil.unformatNumber(place.formattedNumber.orEmpty())

        with(binding) {
            directoryNameTv.text = place.name
            directoryAddressTv.text = place.formattedAddress
            directoryNumberTv.text = place.formattedNumber
            // Null opening hours or weekday text give an empty list, which hides both the label
            // and the hours; otherwise each entry gets its own line.
            val weekdays = place.openingHours?.weekdayText.orEmpty()
            directoryOpenhoursTv.text = weekdays.joinToString("\n")
            val hoursVisibility = if (weekdays.isEmpty()) View.GONE else View.VISIBLE
            directoryOpenhoursLabelTv.visibility = hoursVisibility
            directoryOpenhoursTv.visibility = hoursVisibility
            // The rating row shows only for a rating above zero, so an unrated place (0) hides it,
            // though the bar and text are still filled.
            directoryRatingLl.visibility = if (place.rating > 0) View.VISIBLE else View.GONE
            directoryRatingRb.rating = place.rating.toFloat()
            directoryRatingTv.text = place.rating.toString()

            // With an empty number both actions are disabled and focus goes to Back instead of
            // Call.
            val hasNumber = number.isNotEmpty()
            directoryCallTv.isEnabled = hasNumber
            directoryAddcontactTv.isEnabled = hasNumber
            directoryCallTv.setOnClickListener {
                dismiss()
                mainViewModel.startCall(number)
            }
            directoryAddcontactTv.setOnClickListener {
                dismiss()
                // The new contact gets the place name as first name and a single Work number
                // holding the unformatted number.
                mainViewModel.addNewSuppressContactSelected(
                    ContactItem(
                        firstName = place.name,
                        numbers = mutableListOf(Number(number = number, typeID = Number.Type.Work.typeId))
                    )
                )
            }
            directoryBackTv.setOnClickListener { dismiss() }
            if (hasNumber) directoryCallTv.requestFocus() else directoryBackTv.requestFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG = "GooglePlaceDialog"
        private const val ARG_PLACE = "ARG_PLACE"

        fun show(fragmentManager: FragmentManager?, place: GooglePlace) {
            // Without a fragment manager nothing is shown.
            if (fragmentManager == null) return
            GooglePlaceDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_PLACE, place) }
            }.show(fragmentManager, TAG)
        }
    }
}
