package usecase

/** Removes a product from the promotion in the cart. PromotionProductCategoryViewModel takes it but calls none of it yet. */
class RemovePromotionProductToCartUseCase
