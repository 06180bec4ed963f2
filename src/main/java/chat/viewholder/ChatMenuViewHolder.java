/*
 * Renders a selectable chat menu from a ConsumableNotification: an optional header, the agent
 * avatar and one SalesforceButton for each option. bind rebuilds the buttons every time.
 * createMenuItem picks a style for each button's position and attaches touch, click and hover
 * listeners, and styleItem applies the enabled, pressed or disabled look. A click passes the
 * button's option to the notification's consume, and show and hide toggle the avatar and the
 * footer space.
 */
package chat.viewholder;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.ConsumableNotification;
import chat.ChatColors;
import app.resources3.ViewIds;
import chat.ChatLayouts;
import chat.ChatStyles;
import androidx.core.graphics.ColorUtils;
import com.salesforce.android.service.common.ui.views.SalesforceButton;
import com.salesforce.android.chat.core.model.ConsumableOptions;
import com.salesforce.android.chat.ui.ChatResolver;
import java.util.Objects;
import com.salesforce.android.chat.ui.VisibilityToggle;

class ChatMenuViewHolder extends RecyclerView.ViewHolder implements LorviLinViewState, VisibilityToggle {
    private ViewGroup itemContainer;
    private TextView headerText;
    private View avatarContainer;
    private ImageView avatarImage;
    /**
     * Final and may be null. When it is null, bind skips setting the avatar.
     */
    private final ChatResolver resolver;
    private Space footerSpace;
    /**
     * The row view's context, used to look up the pressed text color.
     */
    private Context context;

    /**
     * Starts from the brand secondary color. Enabled items stay clickable and switch to the
     * inverted contrast color while pressed. Disabled items become unclickable and keep the brand
     * color at alpha 179 of 255, about 70%. Only SalesforceButton views receive the text color.
     */
    private void styleItem(final View view, final boolean pressed, final boolean enabled) {
        int textColor = view.getContext().getResources().getColor(ChatColors.salesforce_brand_secondary);

        if (enabled) {
            view.setClickable(true);
            view.setEnabled(true);
            if (pressed) {
                textColor = context.getResources().getColor(ChatColors.salesforce_contrast_inverted);
            }
        } else {
            view.setClickable(false);
            view.setEnabled(false);
            textColor = ColorUtils.setAlphaComponent(textColor, 179);
        }

        if (view instanceof SalesforceButton) {
            ((SalesforceButton) view).setTextColor(textColor);
        }
    }

    private SalesforceButton createMenuItem(final ConsumableNotification item, final ConsumableOptions.Option option) {
        int itemStyle = ChatStyles.ServiceChatMenuItem;
        // Despite its name, this is the number of options, so the last index is lastIndex - 1.
        final int lastIndex = item.getActions().length;
        // The cases are checked in order. No header with one option gives Solo. No header with
        // index 0 of several gives Top. Otherwise the option at the last index gives Bottom, and
        // any other option keeps the plain style. For example, with a header and three options,
        // indexes 0 and 1 are plain and 2 is Bottom; with a header, a single option is Bottom.
        if (item.getLabel() == null && lastIndex == 1) {
            itemStyle = ChatStyles.ServiceChatMenuItem_Solo;
        } else if (item.getLabel() == null && option.getIndex() == 0 && lastIndex > 1) {
            itemStyle = ChatStyles.ServiceChatMenuItem_Top;
        } else if (option.getIndex() == lastIndex - 1) {
            itemStyle = ChatStyles.ServiceChatMenuItem_Bottom;
        }
        // The chosen style becomes the theme of the wrapped context and is passed again to the
        // button constructor.
        ContextThemeWrapper ctw = new ContextThemeWrapper(itemView.getContext(), itemStyle);
        final SalesforceButton button = new SalesforceButton(ctw, null /* AttributeSet */, itemStyle);
        button.setText(option.getLabel());
        // Dims the background to alpha 77 of 255 (about 30%) on down and move, and back to full on
        // up or cancel. Returns false so clicks still fire.
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        button.getBackground().setAlpha(255);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        button.getBackground().setAlpha(77);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        button.getBackground().setAlpha(77);
                        break;
                }
                return false;
            }
        });

        // Every click calls consume with this button's option. Unlike the action-button row, no
        // flag here limits it to one call.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                item.consume(option);
            }
        });

        // Hover enter shows the pressed look, and exit or cancel shows the normal one. Both check
        // item.isEnabled when the event arrives, so a disabled menu stays dimmed.
        button.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(final View view, final MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_EXIT:
                        styleItem(view, false, item.isEnabled());
                        break;
                    case MotionEvent.ACTION_HOVER_ENTER:
                        styleItem(view, true, item.isEnabled());
                        break;
                }
                return false;
            }
        });

        // Applies the starting look before the button is shown, so a disabled menu starts dimmed
        // and unclickable.
        styleItem(button, false, item.isEnabled());
        return button;
    }

    @Override
    public void bind(final Object data) {
        if (data instanceof ConsumableNotification) {
            final ConsumableNotification chatMenu = (ConsumableNotification) data;
            // The avatar drawable is looked up by the notification's id.
            if (resolver != null) {
                avatarImage.setImageDrawable(resolver.getAvatarDrawable(chatMenu.getId()));
            }

            // A null label hides the header with GONE, so it takes no space. A null label also
            // changes the item styles that createMenuItem chooses.
            if (chatMenu.getLabel() != null) {
                headerText.setText(chatMenu.getLabel());
                headerText.setVisibility(View.VISIBLE);
            } else {
                headerText.setVisibility(View.GONE);
            }

            // Clearing first keeps a recycled row from piling up buttons from several binds.
            itemContainer.removeAllViews();
            for (final ConsumableOptions.Option option : chatMenu.getActions()) {
                final SalesforceButton item = createMenuItem(chatMenu, option);
                itemContainer.addView(item);
            }
        }
    }

    @Override
    public void show() {
        avatarContainer.setVisibility(View.VISIBLE);
        footerSpace.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // The avatar becomes INVISIBLE, so its width is still reserved. The footer space becomes
        // GONE, which removes its height.
        avatarContainer.setVisibility(View.INVISIBLE);
        footerSpace.setVisibility(View.GONE);
    }

    private ChatMenuViewHolder(final View view, final ChatResolver resolver) {
        super(view);
        this.resolver = resolver;
        headerText = (TextView) view.findViewById(ViewIds.chat_menu_header_text);
        itemContainer = (ViewGroup) view.findViewById(ViewIds.chat_menu_item_container);
        avatarContainer = view.findViewById(ViewIds.salesforce_agent_avatar_container);
        avatarImage = (ImageView) view.findViewById(ViewIds.salesforce_agent_avatar);
        footerSpace = (Space) view.findViewById(ViewIds.chat_menu_footer_space);
        this.context = view.getContext();
        // The footer starts visible, as show would leave it, until hide is called.
        footerSpace.setVisibility(View.VISIBLE);
    }

    public static class Builder implements ResolverViewHolderBuilder<ChatMenuViewHolder> {
        private View view;
        private ChatResolver resolver;

        @Override
        public int getKey() {
            // Key 6 tells this row type apart from the other builders here.
            return 6;
        }

        @Override
        public Builder withView(final View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return ChatLayouts.chat_menu_message;
        }

        @Override
        public Builder withResolver(final ChatResolver inResolver) {
            this.resolver = inResolver;
            return this;
        }

        @Override
        public ChatMenuViewHolder build() {
            // build clears both the view and the resolver. Each new holder needs withView again,
            // and without a new withResolver the next holder gets a null resolver and shows no
            // avatar.
            Objects.requireNonNull(view);
            final ChatMenuViewHolder viewHolder = new ChatMenuViewHolder(view, resolver);
            view = null;
            resolver = null;
            return viewHolder;
        }
    }
}
