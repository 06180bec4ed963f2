/*
 * Contract a component must meet so Hilt_CategoryFragment can inject a ProductListFragment.
 */
package com.lanlenia.android.menucategory;

public interface CategoryFragmentInjector {
    void inject(ProductListFragment productListFragment);
}
