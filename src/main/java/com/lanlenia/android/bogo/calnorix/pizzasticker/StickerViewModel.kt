/*
 * Keeps a list of sticker categories in LiveData and derives from it the stickers to show and the
 * name of the selected category. The selection lives in isSelected flags on the category and
 * sticker objects, and the methods here change those flags in place. applySelection sets the first
 * flags from a saved choice. selectCategoryAt and selectStickerAt change them as the user taps.
 * Because these methods never set a new list, stickers and selectedCategoryName are recomputed
 * only when a caller posts a new list through getStickerCategories.
 */
package com.lanlenia.android.bogo.calnorix.pizzasticker

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.lanlenia.android.common.entity.pizza.Sticker
import com.lanlenia.android.common.entity.pizza.StickerCategory
import com.lanlenia.android.common.util.ScopeProvider
import viewmodel.BaseViewModel

class StickerViewModel(
    application: Application, dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Returns the backing MutableLiveData itself, so posting a list through it is what makes
     * stickers and selectedCategoryName emit.
     */
    fun getStickerCategories(): MutableLiveData<ArrayList<StickerCategory>> = stickerCategories

    private val stickerCategories = MutableLiveData<ArrayList<StickerCategory>>()

    /**
     * Uses the stickers of the first selected category. If no category is selected, or its
     * stickers are null, it falls back to the first category's stickers. It is null when the list
     * is null or empty.
     */
    val stickers: LiveData<List<Sticker>?> =
        stickerCategories.map {
            val sticker = it?.firstOrNull { category -> category.isSelected }?.stickers
            if (sticker == null) it?.firstOrNull()?.stickers else sticker
        }

    /**
     * Unlike stickers there is no fallback here: with no selected category the name is null.
     */
    val selectedCategoryName: LiveData<String?> =
        stickerCategories.map { category -> category?.firstOrNull { it.isSelected }?.name }

    /**
     * Category of the last sticker picked in selectStickerAt; clearStickerSelection uses it to
     * know which stickers to unflag.
     */
    private val selectedCategory = MutableLiveData<StickerCategory>()

    fun getSelectedCategory() = selectedCategory

    /**
     * Does nothing until a sticker has been selected or while the list is unset.
     */
    private fun clearStickerSelection() {
        stickerCategories.value?.let { stickerCategories ->
            stickerCategories.find { selectedCategory.value != null && it.id == selectedCategory.value?.id }?.let { category ->
                category.stickers?.forEach { it.isSelected = false }
            }
        }
    }

    /**
     * Changes the flags on the given list and returns the same list. With no saved sticker, the
     * category marked isDefault is selected, and the other categories keep their flags; if there
     * is no default category, index 0 is selected and every other category is cleared. For
     * example, three categories with no default give selections true, false, false.
     */
    fun applySelection(
        stickerCategoryList: ArrayList<StickerCategory>, selectedCategory: StickerCategory?
    ): ArrayList<StickerCategory> {
        // A saved category without a stickerId counts as no saved choice.
        if (selectedCategory == null || selectedCategory.stickerId == null) {
            var defaultCategorySelected = false
            stickerCategoryList.find { it.isDefault == true }?.let {
                it.isSelected = true
                defaultCategorySelected = true
            }

            if (!defaultCategorySelected) {
                stickerCategoryList.forEachIndexed { index, category ->
                    category.isSelected = index == 0
                }
            }
        } else {
            // If categoryId is null or matches no category, no flag is set at all.
            stickerCategoryList.find { selectedCategory.categoryId != null && it.id == selectedCategory.categoryId }
                ?.let {
                    it.isSelected = true
                    it.stickers?.let { stickers ->
                        stickers.find { selectedCategory.stickerId != null && it.id == selectedCategory.stickerId }
                            ?.let { sticker -> sticker.isSelected = true }
                    }
                }
        }
        return stickerCategoryList
    }

    /**
     * Sets exactly one flag, at pos. A pos out of range clears every flag and returns null, and
     * null is also returned while the list is unset.
     */
    fun selectCategoryAt(pos: Int): StickerCategory? {
        stickerCategories.value?.forEachIndexed { index, category ->
            category.isSelected = (pos == index)
        }
        this.stickerCategories.value?.let { return it.firstOrNull { category -> category.isSelected } }

        return null
    }

    /**
     * Clears the previous category's stickers first, so only one sticker stays flagged across
     * categories. pos indexes into the list of the category that contains the sticker, found by
     * equality. If no category contains it, the old selection is still cleared but
     * selectedCategory is left unchanged.
     */
    fun selectStickerAt(sticker: Sticker, pos: Int) {
        clearStickerSelection()
        stickerCategories.value?.let { stickerCategories ->
            stickerCategories.find { it.stickers?.contains(sticker) == true }
                ?.let { category ->
                    category.stickers?.forEachIndexed { index, sticker ->
                        sticker.isSelected = pos == index
                    }
                    selectedCategory.value = category
                }
        }
    }
}
