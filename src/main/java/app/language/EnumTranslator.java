package app.language;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Enum Translator Bridge Interface
 * @param <E> The enum
 */
public interface EnumTranslator<E extends Enum<?>> {

    /**
     * @return the translator name
     */
    @NonNull
    String getName();

    /**
     * Gets the label for the given enum key
     * @param key to find label
     * @param fallback value passed along with the key
     * @return the label
     */
    @Nullable
    String localize(E key, final String fallback);
}
