/*
 * Declares an empty, non-extendable final class carrying no fields or behavior.
 */
package app.common;

public final class ComponentPlaceholder {
}
