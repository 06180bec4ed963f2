/*
 * Constant holder exposing the chat rows' R.color ids under the same names. The private
 * constructor prevents instances.
 */
package chat;

import com.minorfoodgroup.one1112.one.R;

/**
 * Colour resources of the chat rows.
 */
public final class ChatColors {
    public static final int salesforce_brand_secondary = R.color.salesforce_brand_secondary;
    public static final int salesforce_brand_secondary_inverted = R.color.salesforce_brand_secondary_inverted;
    public static final int salesforce_contrast_inverted = R.color.salesforce_contrast_inverted;

    private ChatColors() {
    }
}
