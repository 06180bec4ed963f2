/*
 * Abstract ViewDataBinding base that fixes the constructor shape for a screen with a back button,
 * a continue button, a service image and title, three titled rules and two dividers.
 * CreditCardFragments fills it from its mapped slot array, in this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends  ViewDataBinding {

    protected BaseBinding(final Object lifecycleContainer,
                          final View root,
                          int index,
                          final TextView backButton,
                          final View bottomDivider,
                          final TextView continueButton,
                          final ImageView extenderServiceImageView,
                          final TextView extenderServiceTitleTextView,
                          final TextView firstRuleTextView,
                          final TextView firstRuleTitleTextView,
                          final TextView secondRuleTextView,
                          final TextView secondRuleTitleTextView,
                          final TextView thirdRuleTextView,
                          final TextView thirdRuleTitleTextView,
                          final View topDivider) {
        // Only the lifecycle container, root view and index are forwarded to ViewDataBinding.
        super(lifecycleContainer, root, index);
    }
}
