/*
 * Holds one brand record that Gson fills from JSON, with English and Thai variants of each text
 * and image; the getters below choose between them.
 */
package app.brand

import com.google.gson.annotations.SerializedName

data class BrandDelegate(
    @SerializedName("brand_id")
    val brandId: Int,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("title_th")
    val titleTh: String?,
    @SerializedName("description_en")
    val descriptionEn: String?,
    @SerializedName("description_th")
    val descriptionTh: String?,
    @SerializedName("img_en")
    val imgEn: String?,
    @SerializedName("img_th")
    val imgTh: String?,
    @SerializedName("cta_en")
    val ctaEn: String?,
    @SerializedName("cta_th")
    val ctaTh: String?,
    @SerializedName("url")
    val url: String?
) {
    /**
     * Each getter returns the English value when isEngShown is true, else the Thai one; either may
     * be null, with no fallback to the other language.
     */
    fun getImage(isEngShown: Boolean) = if (isEngShown) imgEn else imgTh
    fun getCta(isEngShown: Boolean) = if (isEngShown) ctaEn else ctaTh
    fun getTitle(isEngShown: Boolean) = if (isEngShown) titleEn else titleTh
    fun getDescription(isEngShown: Boolean) = if (isEngShown) descriptionEn else descriptionTh
}
