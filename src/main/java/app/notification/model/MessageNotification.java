/*
 * Chat message notification. The constructor fixes the id, category, date and message and starts
 * the item unread with DEFAULT style. Title, body text, subtitle, link, thumbnail and image stay
 * null until their setters run. markRead only moves the read state from false to true, and style
 * has no setter, so it stays DEFAULT.
 */
package app.notification.model;

import android.graphics.Bitmap;

import java.util.Date;

import com.salesforce.android.chat.ui.model.NotificationItem;

public class MessageNotification implements NotificationItem {

    /**
     * DEFAULT is the only value this class ever assigns.
     */
    public enum MessageStyle {DEFAULT, APPLINK, KB}

    /**
     * Not final, but no method assigns it after construction.
     */
    private String id;

    private String title;
    private String bodyText;
    private String subtitle;
    private String category;
    private Bitmap thumbnail;
    private String link;
    private boolean read;
    private Date date;
    private String message;
    private Bitmap image;
    private MessageStyle style;

    public MessageNotification(String id, String category, Date date, String message) {
        this.id = id;
        this.category = category;
        this.date = date;
        this.read = false;
        this.message = message;
        this.style = MessageStyle.DEFAULT;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    // No-op.
    public void setPlaceholder(String path) {
    }

    /**
     * Calling it again keeps read true; no method sets it back to false.
     */
    public void markRead() {
        this.read = true;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isRead() {
        return read;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public MessageStyle getStyle() {
        return style;
    }

}
