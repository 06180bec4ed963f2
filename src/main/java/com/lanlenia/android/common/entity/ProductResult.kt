package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName as c_2

data class ProductResult(
        @c_2("id")
        val id: String?,
        @c_2("category_id")
        val categoryId: String?,
        @c_2("category_type")
        val categoryType: String?,
        @c_2("category_name_en")
        val categoryNameEN: String?,
        @c_2("category_name_th")
        val categoryNameTH: String?,
        @c_2("brand_id")
        val brandId: String?,
        @c_2("brand_name")
        val brandName: String?,
        @c_2("brand_slug")
        val brandSlug: String?,
        @c_2("description_en")
        val descriptionEN: String?,
        @c_2("description_th")
        val descriptionTH: String?,
        @c_2("name_en")
        val nameEN: String?,
        @c_2("name_th")
        val nameTH: String?,
        @c_2("price")
        val price: String?,
        @c_2("image_path")
        val imagePath: String?,
        @c_2("deep_link_mobile")
        val deepLinkMobile: String?,
        @c_2("promotion_price_free_text_th")
        val promotionPriceFreeTextTh: String?,
        @c_2("promotion_price_free_text_en")
        val promotionPriceFreeTextEn: String?,
        @c_2("document_id")
        val documentId: String?,
        @c_2("request_id")
        val requestId: String?
) {
        /**
         * Each language getter returns only that language's field, so a null English or Thai value
         * stays null and never falls back to the other language.
         */
        fun getCategoryName(isLanguageEn: Boolean): String? = if (isLanguageEn) {
                categoryNameEN
        } else categoryNameTH

        fun getDescription(isLanguageEn: Boolean): String? = if (isLanguageEn) {
                descriptionEN
        } else descriptionTH

        fun getName(isLanguageEn: Boolean): String? = if (isLanguageEn) {
                nameEN
        } else nameTH

        // Falls back to the plain baht price when no promotion text is set in either language
        fun getPrice(isLanguageEn: Boolean): String? =
                if (promotionPriceFreeTextEn.isNullOrEmpty()&&promotionPriceFreeTextTh.isNullOrEmpty()) "฿ $price" else
                if (isLanguageEn) {
                        // For example, price "299" with no promotion text in either language gives
                        // "฿ 299". If only the Thai text is set, English callers get the null or
                        // empty English text here, not the baht price.
                        promotionPriceFreeTextEn
                } else promotionPriceFreeTextTh
}
