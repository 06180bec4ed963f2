package app.brand

import com.google.gson.annotations.SerializedName as c_2

data class BrandDelegate(
    @c_2("brand_id")
    val brandId: Int,
    @c_2("title_en")
    val titleEn: String?,
    @c_2("title_th")
    val titleTh: String?,
    @c_2("description_en")
    val descriptionEn: String?,
    @c_2("description_th")
    val descriptionTh: String?,
    @c_2("img_en")
    val imgEn: String?,
    @c_2("img_th")
    val imgTh: String?,
    @c_2("cta_en")
    val ctaEn: String?,
    @c_2("cta_th")
    val ctaTh: String?,
    @c_2("url")
    val url: String?
) {
    /**
     * Each getter returns the en field when isEngShown is true and the th field otherwise. There
     * is no fallback when the chosen one is null.
     */
    fun getImage(isEngShown: Boolean) = if (isEngShown) imgEn else imgTh
    fun getCta(isEngShown: Boolean) = if (isEngShown) ctaEn else ctaTh
    fun getTitle(isEngShown: Boolean) = if (isEngShown) titleEn else titleTh
    fun getDescription(isEngShown: Boolean) = if (isEngShown) descriptionEn else descriptionTh
}
