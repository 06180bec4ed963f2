// Stand-in for the Salesforce service SDK's button (not served on Maven Central here): a plain
// Button that the chat menu rows create and style.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SalesforceButton extends AppCompatButton {
    public SalesforceButton(Context context) {
        super(context);
    }

    public SalesforceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SalesforceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
