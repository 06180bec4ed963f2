/*
 * Names where a user action came from, pairing each constant with a lowercase snake_case string.
 */
package com.lanlenia.android.common.entity

enum class Source(value: String) {
  HeroBanner("hero_banner"),
  DealPage("deal_page"),
  CarouselHomePage("carousel_home_page"),
  CarouselBrandPage("carousel_brand_page"),
  DeepLink("deep_link"),
  ExtendedService("extended_service"),
  ClosedBrands("closed_brands"),
  UpSellProduct("upsell_product"),
  PopUp("pop_up"),
  Search("search");

  /**
   * Starts as the constructor string, and internal set lets code in the same module overwrite it.
   */
  var value: String = value
    internal set

  companion object {
    /**
     * Matches fixed literals rather than reading value, case-sensitively: "search" gives Search,
     * while "Search" or any unknown string gives null.
     */
    fun from(style: String): Source? = when (style) {
      "hero_banner" -> HeroBanner
      "deal_page" -> DealPage
      "carousel_home_page" -> CarouselHomePage
      "carousel_brand_page" -> CarouselBrandPage
      "deep_link" -> DeepLink
      "extended_service" -> ExtendedService
      "closed_brands" -> ClosedBrands
      "upsell_product" -> UpSellProduct
      "pop_up" -> PopUp
      "search" -> Search
      else -> null
    }
  }
}
