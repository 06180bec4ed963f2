package app.language;

import android.content.Intent;

import androidx.annotation.NonNull;

import locales.CardIoStrings;

/**
 * Application Language Helper Class
 */
public final class LanguageHelper {

    /**
     * A single translator is shared by every static method here, so a language applied from an
     * intent goes through the same instance.
     */
    private static final Translations<Language> translator = new Translations<>(Language.class, CardIoStrings.translators);

    /**
     * Gets the text label from the given {@link Language}
     * @param language to retrieve label for
     * @return the label for the given language
     */
    @NonNull
    public static String getLabel(@NonNull final Language language) {
        return translator.translate(language);
    }

    /**
     * Gets a transformed string output conforming to application language
     * @param language associated language
     * @param name to transform
     * @return formatted string representation
     */
    @NonNull
    public static String getLabelFor(@NonNull final Language language, String name) {
        // The name is parsed into a key first and then translated for the given language.
        return translator.translateWith(language, translator.parse(name));
    }

    /**
     * Tries to apply a {@link Language} from the given {@link Intent}
     * @param intent to retrieve the language or locale from
     */
    public static void applyIntentLanguage(@NonNull final Intent intent) {
        // getStringExtra gives null when the extra is absent, and that null is passed on to
        // applyLanguage.
        translator.applyLanguage(intent.getStringExtra("io.card.payment.languageOrLocale"));
    }

}
