package com.lanlenia.android.qrcodepoint;

/**
 * The component returned by generatedComponent() is cast to this type.
 */
public interface QRcodePointActivityInjector {
    void injectQRcodePointActivity(QRcodePointActivity activity);
}
