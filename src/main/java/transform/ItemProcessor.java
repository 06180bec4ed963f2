/*
 * Declares a mapping from one Item to another and a validity test on an Item.
 */
package transform;

import com.lanlenia.android.common.entity.Item;

public interface ItemProcessor {
    Item transform(Item item);
    boolean isValid(Item item);
}
