/*
 * Dialog that lists API environments from its view model and lets the user pick one. Loading
 * starts in onCreate, then onViewCreated wires the list adapter and subscribes to two view-model
 * streams: the list drives the adapter contents and the empty-state layout, and the
 * set-environment event closes the dialog. On dismissal, the parent fragment restarts the app when
 * it is a MoreFragment and the view model reports that an environment is set.
 */
package app.environment

import adapters.EnvironmentAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SelectEnvironmentBinding
import com.lanlenia.android.more.MoreFragment
import com.lanlenia.android.selectenvironment.SelectEnvironmentViewModel
import app.util.viewBinding
import com.lanlenia.android.more.entity.ApiEnvironment
import ui.extensions.setVisible

class SelectEnvironmentDialog : BaseEnvironmentDialog() {

    override val viewModel: SelectEnvironmentViewModel by viewModels()

    private val binding by viewBinding(SelectEnvironmentBinding::inflate)

    private val adapter = EnvironmentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested once per fragment instance, before any view exists; the result reaches the
        // screen through the observer registered in onViewCreated.
        viewModel.loadApiEnvironmentList()
    }

    override fun setLoading(isLoading: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apiEnvironments.observe(
            viewLifecycleOwner,
            ::onEnvironmentsChanged
        )
        viewModel.setEnvironmentEvent.observe(
            viewLifecycleOwner,
            ::onDismissRequested
        )
    }

    private fun onEnvironmentsChanged(apiEnvironmentList: List<ApiEnvironment>) {
        adapter.submitList(apiEnvironmentList)
        // Exactly one of the list and the empty-state layout is shown, and an empty list shows
        // only the latter.
        binding.environmentList.setVisible(apiEnvironmentList.isNotEmpty())
        binding.noEnvironmentLayout.setVisible(apiEnvironmentList.isEmpty())
    }

    private fun onDismissRequested(void: Void?) {
        dismiss()
    }

    private fun setupRecycler() {
        // The view model receives a position found with indexOf on the adapter's current list, so
        // the first equal item wins and an item not in the list yields -1.
        adapter.setOnEnvironmentSelected { viewModel.selectEnvironment(adapter.currentList.indexOf(it)) }
        binding.environmentList.run {
            layoutManager = LinearLayoutManager(this@SelectEnvironmentDialog.context)
            adapter = this@SelectEnvironmentDialog.adapter
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragment?.apply {
            if (this is MoreFragment && viewModel.isApiEnvironmentSet) {
                restartApp()
            }
        }
    }

    companion object Factory {
        fun create(): SelectEnvironmentDialog = SelectEnvironmentDialog()
    }

}
