/*
 * Builds a row of action buttons from an ActionNotification. bind clears the container and creates
 * one styled button for each option. Each button's touch listener swaps between the pressed and
 * normal colors, and its click listener dispatches the option through the notification stored in
 * menu. The listeners read menu when a click happens, not when the button is created.
 */
package chat.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.ActionNotification;
import chat.ChatColors;
import chat.ChatDrawables;
import app.resources3.ViewIds;
import chat.ChatLayouts;
import chat.ChatStyles;
import androidx.core.content.ContextCompat;
import com.salesforce.android.chat.core.model.ActionOptions;
import java.util.Objects;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChatMenuButtonViewHolder extends RecyclerView.ViewHolder implements LorviLinViewState {
    private ViewGroup buttonContainer;
    /**
     * Set by bind before any button is created, so the click listeners always find it set.
     */
    private ActionNotification menu;
    private Context context;

    ChatMenuButtonViewHolder(final View container) {
        super(container);
        this.buttonContainer = (ViewGroup) container.findViewById(ViewIds.chat_menu_button_container);
        this.context = container.getContext();
    }

    /**
     * pressed selects the inverted brand color with the pressed drawable. Otherwise the normal
     * brand color and the normal drawable are used.
     */
    private void styleButton(final Button btn, final boolean pressed) {
        if (pressed) {
            btn.setTextColor(context.getResources().getColor(ChatColors.salesforce_brand_secondary_inverted));
            btn.setBackground(ContextCompat.getDrawable(context, ChatDrawables.chat_button_pressed));
        } else {
            btn.setTextColor(context.getResources().getColor(ChatColors.salesforce_brand_secondary));
            btn.setBackground(ContextCompat.getDrawable(context, ChatDrawables.chat_button));
        }
    }

    /**
     * Wraps each button in its own LinearLayout styled as a holder. It returns the wrapper, not
     * the button, and the wrapper is what goes into the container.
     */
    private View createButton(final ActionOptions.Option chatButton) {
        final int btnStyle = ChatStyles.ServiceChatButton;
        final int btnContainerStyle = ChatStyles.ServiceChatButtonHolder;
        final LinearLayout btnContainer = new LinearLayout(context, null, 0, btnContainerStyle);
        final Button btn = new Button(context, null, 0, btnStyle);
        bindButtonActions(btn, chatButton);
        btn.setText(chatButton.getLabel());
        btn.setClickable(true);
        btnContainer.addView(btn);
        return btnContainer;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindButtonActions(final Button btn, final ActionOptions.Option chatButton) {
        // Only the first click dispatches the action.
        final AtomicBoolean clicked = new AtomicBoolean(false);
        // The pressed style is set on DOWN and cleared on CANCEL. Returning false lets the click
        // listener still receive the gesture.
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        styleButton(btn, false);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        styleButton(btn, true);
                        break;
                }
                return false;
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // getAndSet tests and sets the flag in one step, so each button dispatches at most
                // once however often it is clicked. A rebind creates new buttons with fresh flags.
                if (clicked.getAndSet(true) == false) {
                    menu.dispatchAction(chatButton);
                }
            }
        });
    }

    @Override
    public void bind(final Object data) {
        if (data instanceof ActionNotification) {
            menu = (ActionNotification) data;
            // Removing the old buttons first stops a recycled row from stacking buttons from
            // several binds.
            buttonContainer.removeAllViews();
            for (final ActionOptions.Option chatButton : menu.getActions()) {
                final View btnView = createButton(chatButton);
                buttonContainer.addView(btnView);
            }
        }
    }

    public static class Builder implements ViewHolderBuilder<ChatMenuButtonViewHolder> {
        private View view;

        @Override
        public int getKey() {
            // Key 7 tells this row type apart from the other builders here.
            return 7;
        }

        @Override
        public ViewHolderBuilder<ChatMenuButtonViewHolder> withView(final View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return ChatLayouts.chat_button_menu;
        }

        @Override
        public ChatMenuButtonViewHolder build() {
            // build keeps the view. A second build without a new withView would wrap the same view
            // again.
            Objects.requireNonNull(view);
            return new ChatMenuButtonViewHolder(view);
        }
    }
}
