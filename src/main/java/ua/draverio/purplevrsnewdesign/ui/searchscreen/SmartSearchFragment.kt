/*
 * Shows smart-search results in a RecyclerView. SearchViewModel is shared across the R.id.main
 * navigation graph, and each SearchResult it emits goes into SmartSearchAdapter and refreshes the
 * query label. Adapter callbacks send number clicks and focus events back to the view model, and
 * another item type opens a place dialog. On view creation and on resume, the fragment passes
 * MainViewModel the same two sets of focus ids.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SearchFragmentBinding
import ua.draverio.purplevrsnewdesign.model.SearchResult
import ua.draverio.purplevrsnewdesign.ui.adapters.SmartSearchAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.VerticalSpaceItemDecoration
import ua.draverio.purplevrsnewdesign.ui.dialogs.GooglePlaceDialog
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import androidx.navigation.navGraphViewModels

class SmartSearchFragment : Fragment() {

  companion object {
    private const val TAG = "SmartSearch.UI"
  }

  private var _binding: SearchFragmentBinding? = null
  private val binding get() = _binding!!

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * The view model is scoped to the nav graph, so its state outlives this view. Its first access
   * reads viewModelFactory, so it must come after injection.
   */
  private val viewModel by navGraphViewModels<SearchViewModel>(R.id.main) { viewModelFactory }
  /**
   * The adapter is built with the fragment, but its lambdas touch viewModel and binding only when
   * invoked, so they need an attached fragment with a live view.
   */
  private val adapter =
    SmartSearchAdapter(
      { number -> viewModel.onNumberClicked(number) },
      { item -> GooglePlaceDialog.show(fragmentManager, item) },
      {
        viewModel.onSearchRequestFocusAction()
        binding.smartsearchResultRv.scrollToPosition(0)
      },
      { viewModel.onOutFromResults() }
    )

  val mainViewModel: MainViewModel by navGraphViewModels(R.id.main) { viewModelFactory }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so that viewModelFactory is set before any lazy view
    // model delegate reads it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = SearchFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()

    mainViewModel.setSearchNextFocusId(
      R.id.smartsearch_result_rv,
      R.id.main_home_rb,
      R.id.main_call_iv
    )

    mainViewModel.setCallNextFocusId(
      R.id.smartsearch_result_rv,
      R.id.main_search_et,
      R.id.account_view
    )

    viewModel.searchResultState.observe(viewLifecycleOwner) { result ->
      adapter.setData(result)
      updateLabel(result.query)
    }
    viewModel.init()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the RecyclerView's reference to the adapter, which is a fragment field and outlives
    // this view.
    binding.smartsearchResultRv.adapter = null
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    mainViewModel.setSearchNextFocusId(
      R.id.smartsearch_result_rv,
      R.id.main_home_rb,
      R.id.main_call_iv
    )

    mainViewModel.setCallNextFocusId(
      R.id.smartsearch_result_rv,
      R.id.main_search_et,
      R.id.account_view
    )
  }

  private fun initViews() {
    adapter.createSections()
    adapter.setData(SearchResult())
    updateLabel("")
    binding.smartsearchResultRv.addItemDecoration(VerticalSpaceItemDecoration(requireContext().resources.getDimensionPixelSize(R.dimen.search_result_item_divider)))
    binding.smartsearchResultRv.adapter = adapter
    adapter.setShowDirectory(true)
  }

  private fun updateLabel(queryText: String?) {
    binding.searchQueryLabel.apply {
      // For query "ann" the label becomes the search_result_label format filled with "ann", while
      // a null or empty query clears it.
      if (!TextUtils.isEmpty(queryText)) {
        text = getString(R.string.search_result_label, queryText)
      } else {
        text = ""
      }
    }
  }
}
