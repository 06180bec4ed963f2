/*
 * Holds one product record parsed from JSON by Gson, where every field may be null and most text
 * comes in English and Thai forms. The getters choose between the two forms with one flag, where
 * true means English and false means Thai, and they do no other conversion.
 */
package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName

data class ProductResult(
        @SerializedName("id")
        val id: String?,
        @SerializedName("category_id")
        val categoryId: String?,
        @SerializedName("category_type")
        val categoryType: String?,
        @SerializedName("category_name_en")
        val categoryNameEN: String?,
        @SerializedName("category_name_th")
        val categoryNameTH: String?,
        @SerializedName("brand_id")
        val brandId: String?,
        @SerializedName("brand_name")
        val brandName: String?,
        @SerializedName("brand_slug")
        val brandSlug: String?,
        @SerializedName("description_en")
        val descriptionEN: String?,
        @SerializedName("description_th")
        val descriptionTH: String?,
        @SerializedName("name_en")
        val nameEN: String?,
        @SerializedName("name_th")
        val nameTH: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("image_path")
        val imagePath: String?,
        @SerializedName("deep_link_mobile")
        val deepLinkMobile: String?,
        @SerializedName("promotion_price_free_text_th")
        val promotionPriceFreeTextTh: String?,
        @SerializedName("promotion_price_free_text_en")
        val promotionPriceFreeTextEn: String?,
        @SerializedName("document_id")
        val documentId: String?,
        @SerializedName("request_id")
        val requestId: String?
) {
        /**
         * Returns the English category name when the flag is true and the Thai one otherwise, with
         * no fallback, so a missing name in the chosen language comes back as null.
         */
        fun getCategoryName(isLanguageEn: Boolean): String? = if (isLanguageEn) {
                categoryNameEN
        } else categoryNameTH

        /**
         * Picks the description the same way as the category name, so a null description in the
         * chosen language stays null even when the other language has one.
         */
        fun getDescription(isLanguageEn: Boolean): String? = if (isLanguageEn) {
                descriptionEN
        } else descriptionTH

        /**
         * Picks the name the same way, and the result may be null.
         */
        fun getName(isLanguageEn: Boolean): String? = if (isLanguageEn) {
                nameEN
        } else nameTH

        // Falls back to the plain baht price when no promotion text is set in either language
        fun getPrice(isLanguageEn: Boolean): String? =
                if (promotionPriceFreeTextEn.isNullOrEmpty()&&promotionPriceFreeTextTh.isNullOrEmpty()) "฿ $price" else
                if (isLanguageEn) {
                        // The price fallback applies only when both promotion texts are null or
                        // empty. If only the English text is set and the flag is false, the Thai
                        // text is returned as it is (null or empty), not the "฿ price" string.
                        promotionPriceFreeTextEn
                } else promotionPriceFreeTextTh
}
