package usecase

/** Adds a product to the promotion in the cart. PromotionProductCategoryViewModel takes it but calls none of it yet. */
class AddPromotionProductToCartUseCase
