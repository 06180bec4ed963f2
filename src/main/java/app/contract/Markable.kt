/*
 * A marker contract with no members beyond Contract.
 */
package app.contract

interface Markable : Contract
