/*
 * Shows a search field and a list of place suggestions, and returns the chosen place to the
 * caller. Typed text goes to the view model's trySearch, which hands back a runnable that this
 * fragment reposts on a 300 ms delay, so only the last text in a burst is searched. The view model
 * publishes results through addresses and the final pick through selectedLocation, and both are
 * observed here. initPlaces must run before any row can be resolved, which is why onViewCreated
 * calls it first.
 */
package com.lanlenia.android.delivery.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lanlenia.android.delivery.SearchLocationAdapter
import com.lanlenia.android.delivery.entity.Location
import app.common.StorageKeys
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSearchAddressBinding
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import ui.extensions.setVisible

@AndroidEntryPoint
class SearchAddressFragment : SearchAddressBaseFragment<SearchAddressViewModel>() {

  override val viewModel: SearchAddressViewModel by viewModels()
  override fun setLoading(loading: Boolean) = binding.progressBar.setVisible(loading)
  lateinit var binding: FragmentSearchAddressBinding

  // One handler for all posts, so a pending search can be removed before the next one
  private val searchHandler = Handler(Looper.getMainLooper())

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSearchAddressBinding.inflate(inflater, container, false)
    // Lets data-binding expressions in the layout observe LiveData.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.initPlaces(requireContext())
    setupViews()
    observeData()
  }

  private fun observeData() {
    viewModel.addresses.observe(viewLifecycleOwner) {
      onLocationsChanged(it)
    }
    viewModel.selectedLocation.observe(viewLifecycleOwner) { onLocationSelected(it) }
  }

  private fun onLocationsChanged(list: List<Location>?) {
    // The list argument is not used; the adapter was built around the view model and is only told
    // to redraw.
    if (binding.recyclerView.adapter is SearchLocationAdapter) (binding.recyclerView.adapter as SearchLocationAdapter).notifyDataSetChanged()
  }

  private fun onLocationSelected(location: Location?) {
    location?.let {
      // A null value is ignored; otherwise the location goes back as RESULT_OK under extraLocation
      // and the host activity closes.
      setFragmentResult(Activity.RESULT_OK, Intent().apply {
        putExtra(StorageKeys.extraLocation, it)
      })
      finishActivity()
    }
  }

  private fun setupViews() {
    binding.recyclerView.adapter = SearchLocationAdapter(viewModel).apply {
      setOnPositionClickListener {
        requireContext()
        this@apply.viewModel.selectAddress(it)
      }
    }
    binding.searchEditText.setTextListener {
      // Each keystroke removes the runnable that is still pending and reposts it, so typing "ab"
      // then "abc" within 300 ms yields one search, for "abc".
      search(it) { searchRunnable ->
        searchHandler.removeCallbacks(searchRunnable)
        searchHandler.postDelayed(searchRunnable, 300L)
      }
    }
    binding.searchEditText.setOnCloseClicked { onClearClicked(it) }
    binding.appBar.setOnBackClicked { onBackClicked(it) }
  }

  private fun onClearClicked(it: View) {
    binding.searchEditText.setText("")
  }

  private fun onBackClicked(it: View) {
    requireActivity().onBackPressed()
  }

  fun search(text: String?, onUiCancel: (Runnable) -> Unit): Boolean {
    return viewModel.trySearch(text, onUiCancel)
  }

  companion object {
    fun newInstance() = SearchAddressFragment()
  }
}
