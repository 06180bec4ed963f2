package com.lanlenia.android.qrcodepoint;

/**
 * The component returned by b() is cast to this type.
 */
public interface QRcodePointActivityInjector {
    void injectQRcodePointActivity(QRcodePointActivity activity);
}
