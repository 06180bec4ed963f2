package app.contract

/**
 * Root of the marker contracts (Markable, Refreshable, Resettable); it has no members.
 */
interface Contract
