package usecase

/** How many of a product the cart's promotions hold. PromotionProductCategoryViewModel takes it but calls none of it yet. */
class ProductQuantityInCartUseCase
