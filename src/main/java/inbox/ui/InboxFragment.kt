/*
 * Fragment that shows the inbox. Each onResume asks InboxViewModel to load; LiveData observers
 * then fill InboxAdapter, toggle the progress bar and empty group, and update the MainActivity
 * badge. Tapping an item marks it read before opening InboxDetailActivity. The binding exists only
 * between onCreateView and onDestroyView, and every observer is tied to viewLifecycleOwner, so
 * callbacks that touch the binding stop once the view is destroyed.
 */
package inbox.ui

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui4.slideInTransition
import com.lanlenia.android.inbox.InboxViewModel
import com.lanlenia.android.inbox.detail.InboxDetailActivity
import com.lanlenia.android.main.MainActivity
import app.databinding.InboxFragmentBinding

class InboxFragment : BaseInboxFragment() {

    private var binding: InboxFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val requireBinding: InboxFragmentBinding
        get() = binding!!

    private val viewModel: InboxViewModel by viewModels()

    /**
     * Created lazily once per fragment instance, so the same adapter is reused when the view is
     * recreated.
     */
    private val adapter: InboxAdapter by lazy {
        InboxAdapter(
            onInboxItemClicked = { item -> onInboxItemClicked(item)}
        )
    }

    /**
     * markAsRead() runs before the detail screen opens.
     */
    private fun onInboxItemClicked(item: NotificationItem) {
        item.markAsRead()
        openDetail(item)
    }

    private fun openDetail(item: NotificationItem) {
        activity?.let { fragmentActivity ->
            InboxDetailActivity.start(
                activity = fragmentActivity,
                inboxItemId = item.deliverId,
                requestCode = 12001
            )
            fragmentActivity.slideInTransition()
        }
    }


    private fun observeViewModel() {
        viewModel.inboxItems.observe(viewLifecycleOwner) { onNotificationsChanged(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { onLoadingChanged(it) }

        viewModel.isEmpty.observe(viewLifecycleOwner, ::onEmptyChanged)
    }

    private fun onNotificationsChanged(notifications: List<NotificationItem>) {
        // Ignores updates while the fragment is detached, because the badge update needs the
        // hosting activity.
        if (!isAdded) return

        // Only a MainActivity host gets the badge count and the new list; with any other host the
        // adapter keeps its old items.
        with((activity as? MainActivity) ?: return) {
            updateInboxBadge(countInboxNotifications(notifications))
            // A copy is handed over, so later changes to the observed list cannot alter the
            // adapter's data behind its back.
            adapter.setItems(notifications.toList())
        }

    }

    private fun onLoadingChanged(isLoading: Boolean) {
        requireBinding.progressBar.isVisible = isLoading
    }

    private fun onEmptyChanged(isEmpty: Boolean) {
            requireBinding.inboxGroup.isVisible = isEmpty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return InboxFragmentBinding.inflate(inflater, container, false).apply {
            binding = this
            // Lets data-binding expressions in the layout observe LiveData scoped to the view's
            // lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached from the RecyclerView before the
        // binding is dropped.
        requireBinding.recyclerView.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including when returning from the detail screen.
        viewModel.loadInbox()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        (activity as MainActivity).setSupportActionBar(requireBinding.toolbar)

        requireBinding.recyclerView.adapter = adapter
    }

    companion object {
        fun newInstance() = InboxFragment()
    }
}
