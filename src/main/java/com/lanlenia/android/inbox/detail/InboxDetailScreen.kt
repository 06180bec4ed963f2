/*
 * Draws the inbox detail from the view model's resource state. It toasts any error message, passes
 * the item and loading flag to the shared list-item screen, and routes user intents back to the
 * view model.
 */
package com.lanlenia.android.inbox.detail

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.resource.Resource
import app.resource.data
import app.ui.listitems.InboxDetailScreen as InboxDetailContent

@Composable
fun InboxDetailScreen(viewModel: InboxDetailViewModel) {
    val state = viewModel.readOnlyState.collectAsState()
    val notificationLog = state.unwrap()
    val errorMessage = notificationLog.getErrorMessage()
    if (errorMessage != null) {
        Toast.makeText(LocalContext.current, errorMessage, Toast.LENGTH_LONG).show()
    }
    // The loading flag is true only when isLoading() returns true. The item is null until data
    // arrives.
    InboxDetailContent(
        notificationLog.data?.item,
        notificationLog.isLoading() == true
    ) { intent ->
        viewModel.handleIntent(intent)
    }
}

/**
 * Reading value during composition subscribes this composable to state changes.
 */
private fun State<Resource<InboxDetailData?>>.unwrap() = value
