/*
 * Runs an accounts drawer screen that shows the current account, a list of the other accounts, and
 * buttons to add an account or sign out. A screen-scoped view model supplies the users, the
 * current user, the add-account state, navigation destinations and progress actions. The fragment
 * observes these and passes navigation on to a main view model shared through the navigation
 * graph. Sign-out goes through a prompt dialog whose boolean answer returns via a fragment result
 * listener keyed "SignOut". onViewCreated wires all observers and the adapter first, then calls
 * viewModel.init() last.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.NavManageAccountsDrawwerFlowDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MainAccountsDrawerBinding
import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.adapter.AccountsDrawerItemAdapterDelegate
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.Logger

@Suppress("REDUNDANT_ELSE_IN_WHEN")
class AccountsDrawerFragment : Fragment() {

    private var _binding: MainAccountsDrawerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountsDrawerViewModel by viewModels { viewModelFactory }
    /**
     * Obtained for the R.id.main graph through the activity-level controller of
     * globalNavContainer, using the same injected factory as the drawer's own view model.
     */
    private val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in initAdapters; observeAvailableUsers reads it, so initAdapters must run before
     * the users observer can fire.
     */
    lateinit var adapter: BaseDelegateAdapter<AccountItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach so viewModelFactory is set before either view model
        // delegate is first read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than on the view, so an answer from the dialog is still
        // received after the view is recreated. A missing key reads as false, and only a true
        // answer logs out of all accounts.
        setFragmentResultListener("SignOut") { _, bundle ->
            val result = bundle.getBoolean("DialogResult")
            if (result) {
                viewModel.logoutFromAllAccounts()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MainAccountsDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each destination is translated into a call on the shared main view model; any other
        // destination is ignored.
        viewModel.navigation.observe(viewLifecycleOwner) {
            Logger.i(TAG, "navigation: ${it.javaClass.simpleName}")
            when (it) {
                Destination.AccountListScreen -> {
                    mainViewModel.goToAccountList()
                }
                Destination.MainScreen -> mainViewModel.reloadMain()
                is Destination.LoginScreen -> mainViewModel.goToLogin(it.accountName)
                is Destination.CredentialsChangedExternally -> mainViewModel.showCredentialsChangedExternally(
                    it.accountName,
                    it.userServerID
                )
                else -> {}
            }
        }

        viewModel.action.observe(viewLifecycleOwner) {
            Logger.i(TAG, "action: ${it.javaClass.simpleName}")
            when (it) {
                // Casts the host to BaseActivity, so hosting this fragment in any other activity
                // throws ClassCastException on the first progress action.
                AccountsDrawerViewModel.HideProgress -> (requireActivity() as BaseActivity).hideProgress()
                AccountsDrawerViewModel.ShowProgress -> (requireActivity() as BaseActivity).showProgress(
                    R.string.please_wait
                )
                else -> {
                }
            }
        }

        binding.accountsDrawerSignOut.setOnClickListener {
            // The request key "SignOut" must match the listener registered in onCreate, or the
            // dialog's answer is never delivered.
            findNavController().navigate(
                NavManageAccountsDrawwerFlowDirections.simplePromptDialog(
                    "SignOut",
                    message = getString(R.string.would_you_like_to_signout),
                    title = getString(R.string.sign_out)
                )
            )
        }

        binding.accountsDrawerAddAccount.setOnClickListener {
            findNavController().navigate(
                AccountsDrawerFragmentDirections.actionAccountListDrawerToAddAccountDrawer()
            )
        }

        // Order matters: the adapter must exist before the users observer runs, and
        // viewModel.init() comes after every observer is attached.
        initAdapters()
        observeAvailableUsers()
        observeCurrentUser()
        observeAccountLimitToExceed()
        initCurrentAccountView()

        viewModel.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which outlives the view as a fragment field, from the RecyclerView
        // that is being destroyed.
        binding.accountsDrawerAccounts.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the sign-out listener only when the fragment itself is destroyed, matching its
        // registration in onCreate.
        clearFragmentResultListener("SignOut")
    }

    private fun initCurrentAccountView() {
        // Gives the current account initial focus so D-pad navigation starts there.
        binding.accountsDrawerCurrentAccount.itemRoot.requestFocus()
        // D-pad right on the current account opens its details
        binding.accountsDrawerCurrentAccount.itemRoot.setOnKeyListener { _, keyCode, event ->
            val user = viewModel.currentUser.value
            // Acts only on ACTION_DOWN, so one press navigates once. Returning true consumes the
            // key; every other key, or a missing current user, returns false and passes through.
            if (user != null && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                findNavController().navigate(
                    AccountsDrawerFragmentDirections.actionAccountListDrawerToAccountDetailsDrawer(
                        user
                    )
                )
                true
            } else {
                false
            }
        }
        binding.accountsDrawerCurrentAccount.itemRoot.setOnLongClickListener {
            viewModel.currentUser.value?.let {
                val action =
                    AccountsDrawerFragmentDirections.actionAccountListDrawerToAccountDetailsDrawer(it)
                findNavController().navigate(action)
            }
            // The long click is consumed even when no current user is set.
            return@setOnLongClickListener true
        }
        binding.accountsDrawerCurrentAccount.itemRoot.setOnClickListener {
            mainViewModel.closeDrawer()
        }
    }

    private fun observeAccountLimitToExceed() {
        viewModel.addAccountEnabled.nonNullObserve(viewLifecycleOwner) {
            binding.accountsDrawerAddAccount.run {
                isEnabled = it
                // Focusability follows the enabled state so D-pad focus skips the button while
                // adding an account is not allowed.
                isFocusable = it
            }
        }
    }

    private fun observeCurrentUser() {
        viewModel.currentUser.nonNullObserve(viewLifecycleOwner) {
            binding.accountsDrawerCurrentAccount.accountsNameTv.text = it.name
            binding.accountsDrawerCurrentAccount.accountDrawerItemUserInitials.setText(it.name)
            binding.accountsDrawerCurrentAccount.accountNumberTv.text = it.phoneNumber
        }
    }

    private fun observeAvailableUsers() {
        viewModel.users.observe(viewLifecycleOwner) { newUsers ->
            val diffUtil = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    adapter.items[oldItemPosition].serverId == newUsers[newItemPosition].serverId

                override fun getOldListSize(): Int = adapter.items.size

                override fun getNewListSize(): Int = newUsers.size

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    adapter.items[oldItemPosition] == newUsers[newItemPosition]
            })

            // Hides the list when there are no other users; the caption below follows the same
            // rule.
            if (newUsers.isEmpty()) {
                binding.accountsDrawerAccounts.visibility = View.GONE
            } else {
                binding.accountsDrawerAccounts.visibility = View.VISIBLE
            }

            // Copies newUsers so that later changes to that list cannot alter the adapter's items.
            adapter.items = ArrayList(newUsers)
            // Dispatches only the computed changes instead of rebinding the whole list.
            diffUtil.dispatchUpdatesTo(adapter)

            binding.accountsDrawerOtherAvailableAccountsText.visibility =
                if (newUsers.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun initAdapters() {
        // Every item maps to view type 1, the same key the single delegate is registered under.
        adapter = BaseDelegateAdapter(object : ItemResolver() {
            override fun getViewType(item: Any): Int = 1
        })
        adapter.setHasStableIds(true)
        adapter.addDelegate(
            1, AccountsDrawerItemAdapterDelegate(
                clickListener = { viewModel.selectAccount(it.guid.orEmpty()) },
                onSwipeRightListener = {
                    findNavController().navigate(
                        AccountsDrawerFragmentDirections.actionAccountListDrawerToAccountDetailsDrawer(
                            it
                        )
                    )
                }
            )
        )
        binding.accountsDrawerAccounts.apply {
            layoutManager = LinearLayoutManager(this@AccountsDrawerFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@AccountsDrawerFragment.adapter
        }
    }

    companion object {
        const val TAG = "AccountsDrawer.UI"
    }
}
