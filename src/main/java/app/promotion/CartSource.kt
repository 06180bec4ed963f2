package app.promotion

/**
 * Cart data for the promotion list; CartRepository implements it. Its callers use no member.
 */
interface CartSource
