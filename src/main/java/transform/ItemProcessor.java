package transform;

import item.Item;

/**
 * Contract for checking an Item and producing its transformed form.
 */
public interface ItemProcessor {
    Item transform(Item item);
    boolean isValid(Item item);
}
