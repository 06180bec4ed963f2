/*
 * Declares the injection entry point that HiltFragment.inject casts its generated component to.
 */
package app.sticker;

public interface HiltFragmentInjector {
    void inject(StickerSelectionDialog fragment);
}
