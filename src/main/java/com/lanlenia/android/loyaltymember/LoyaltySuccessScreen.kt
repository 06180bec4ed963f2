/*
 * Draws the confirmation shown once a rewards card is linked: title, message and a done button in
 * one centred column. It keeps no state and its only output is the onDoneClick callback.
 * LoyaltyLinkSuccessFragment passes a callback that leads to finishOrOpenMain.
 */
package com.lanlenia.android.loyaltymember

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.minorfoodgroup.one1112.one.R

/**
 * The rewards card is linked: a title, a short message and the done button that calls onDoneClick.
 */
@Composable
fun LoyaltySuccessScreen(onDoneClick: () -> Unit) {
    // fillMaxSize together with Arrangement.Center keeps the group centred vertically on any
    // screen height. The 24 dp padding applies on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The h6 style sets the title apart from the plain message below it.
        Text(
            text = stringResource(R.string.label_loyalty_link_success_title),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center
        )
        // The gaps are 8 dp between title and message and 24 dp above the button.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.label_loyalty_link_success_message),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // onDoneClick is passed straight through, so every tap calls it; nothing here debounces
        // taps or disables the button.
        Button(onClick = onDoneClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.label_loyalty_link_success_done))
        }
    }
}
