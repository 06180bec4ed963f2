/*
 * Draws the QR screen from the view model's readOnlyState. It shows a spinner while loading, or
 * else the QR image, reference code and countdown text once the data holds a code. A refresh
 * button appears on an error or after the countdown has finished. User input goes back to the view
 * model only through handleIntent, as ShowError or Dismiss.
 */
package com.lanlenia.android.loyaltymember

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resource.data
import com.lanlenia.android.common.util.QrCodeGenerator
import com.minorfoodgroup.one1112.one.R

/**
 * The QR code of the member card with its reference code and the time left; once the time is up
 * (or the fetch failed) the refresh button fetches a new code.
 */
@Composable
fun ZenviTixScreen(viewModel: ZenviTixViewModel) {
    // collectAsState recomposes on each new state, so each countdown update redraws the time text.
    val state by viewModel.readOnlyState.collectAsState()
    val data = state.data
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(R.string.label_zenvitix_title),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        // qrData stays null until a code is present; the QR block is then skipped, and only the
        // title, a possible refresh button and close are shown.
        val qrData = data?.loyaltyQR?.data
        when {
            // Comparing with true treats a null result as not loading. Loading wins over any code
            // already held in data.
            state.isLoading() == true -> CircularProgressIndicator()
            qrData != null -> {
                // remember keyed on the code string builds the bitmap again only when the code
                // changes, not on every countdown tick.
                val bitmap = remember(qrData.qrcode) { QrCodeGenerator.generateQrBitmap(qrData.qrcode, 600) }
                // A null bitmap leaves out the image, but the reference code and countdown still
                // show.
                bitmap?.let {
                    Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(240.dp))
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = qrData.ref_code, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(8.dp))
                // Once the countdown ends, the expired label replaces the time. Before that,
                // countdownTime such as "01:30" is formatted into the expires-in string.
                Text(
                    text = if (data.isCountDownFinished) stringResource(R.string.label_zenvitix_expired)
                    else stringResource(R.string.label_zenvitix_expires_in, data.countdownTime),
                    textAlign = TextAlign.Center
                )
            }
        }
        // Either condition is enough, so an expired code shows with the refresh button below it. A
        // tap sends ShowError to the view model.
        if (state.isError() == true || data?.isCountDownFinished == true) {
            Spacer(modifier = Modifier.height(16.dp))
            Button(onClick = { viewModel.handleIntent(ZenviTixAction.ShowError) }) {
                Text(text = stringResource(R.string.label_zenvitix_refresh))
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The close button is always shown, whatever the state, and sends Dismiss.
        TextButton(
            onClick = { viewModel.handleIntent(ZenviTixAction.Dismiss) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.label_zenvitix_close))
        }
    }
}
