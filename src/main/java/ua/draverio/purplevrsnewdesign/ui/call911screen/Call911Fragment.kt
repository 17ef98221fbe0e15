package ua.draverio.purplevrsnewdesign.ui.call911screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.draverio.purplevrsnewdesign.databinding.E911FragmentBinding

/**
 * Content of the main menu's 911 tab: what a 911 call from this device does. The call itself is
 * started from the 911 tab button (MainMenuNavigation.setOn911ClickListener).
 */
class Call911Fragment : Fragment() {

    private var _binding: E911FragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = E911FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
