/*
 * Shows the user's orders in a list with a progress bar and an empty-state panel, backed by
 * CyvoRioViewModel. onCreateView inflates the binding. onViewCreated then attaches the adapter,
 * the scroll and button listeners and the LiveData observer, so it must run before any of them are
 * used. Each resume asks the view model to load orders while the adapter is still empty. New lists
 * from the view model go into the adapter and show or hide the empty panel. Tapping a row looks
 * the order up by position through the view model and opens the order status screen.
 */
package app.cyvorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CyvoRioBinding
import app.ui4.slideInTransition
import com.lanlenia.android.pizza.cyvorio.CyvoRioViewModel
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
import ui.extensions.setGone
import ui.extensions.setVisible
import ui.order.OrderUiModel

class CyvoRioFragment : BaseTrackingFragment() {
    override val viewModel: CyvoRioViewModel by viewModels()

    private lateinit var binding: CyvoRioBinding
    /**
     * The click callback only passes the row position, and navigateToOrderStatus resolves the
     * order through the view model rather than from the adapter's list.
     */
    private val adapter: OrderTrackingAdapter by lazy { OrderTrackingAdapter { navigateToOrderStatus(it) } }

    companion object {
        fun newInstance(): CyvoRioFragment {
            return CyvoRioFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CyvoRioBinding.inflate(inflater, container, false)
        // Gives LiveData expressions bound in the layout a lifecycle, so they update while the
        // fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.orderRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CyvoRioFragment.adapter
        }
        setupListeners()
        observeOrders()
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    private fun setupListeners() {
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView,
                                   scrollX: Int,
                                   scrollY: Int,
                                   oldScrollX: Int,
                                   oldScrollY: Int ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        binding.emptyOrderTracking.button.setOnClickListener { onBackClicked(it) }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { viewModel.trackScreenView(it) }

        // With tracking enabled, the view model's orders are cleared, every row is redrawn and
        // polling is switched off before the empty check below runs.
        if (viewModel.isTrackingEnabled) {
            viewModel.clearOrders()
            binding.orderRecyclerView.adapter?.notifyDataSetChanged()
            viewModel.setPollingEnabled(false)
        }

        // Fetches only while the adapter shows no rows, so coming back to a screen that already
        // shows a list does not reload it.
        if (adapter.itemCount <= 0) {
            viewModel.loadOrders()
        }
    }

    private fun onScrollChanged(v: NestedScrollView,
                                scrollX: Int,
                                scrollY: Int,
                                oldScrollX: Int,
                                oldScrollY: Int) {
        // The app bar is raised once the content scrolls down at all; at scrollY 0 it stays flat.
        binding.appBar.applyElevation(scrollY > 0)
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    private fun observeOrders() {
        viewModel.getTrackingItems().observe(viewLifecycleOwner, Observer { list ->
            onOrdersChanged(list)
        })
    }

    private fun onOrdersChanged(list: List<OrderUiModel>) {
        adapter.submitList(list)
        // The empty panel depends on the view model's orderCount, not on the size of the list just
        // submitted.
        binding.emptyOrderTracking.root.setGone(viewModel.orderCount > 0)
        binding.orderRecyclerView.adapter?.notifyDataSetChanged()
    }

    private fun navigateToOrderStatus(position: Int) {
        // A position with no matching order ends the tap silently.
        val order = viewModel.getOrderAt(position) ?: return
        activity?.let {
            OrderStatusActivity.start(
                it,
                deliveryMethod = order.deliveryMethod,
                order = order
            )
            it.slideInTransition()
        }
    }
}
