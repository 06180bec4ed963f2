/*
 * Held by ChatConfiguration; accept takes a string and a StickerDetailDialog and returns a
 * boolean.
 */
package chat;

import app.sticker.StickerDetailDialog;

public interface MessageFilter {
    boolean accept(String str, StickerDetailDialog keyboardStickerDetailDialog);
}
