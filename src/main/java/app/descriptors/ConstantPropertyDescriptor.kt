package app.descriptors

import annotations.Annotated

/**
 * Annotated element that also reports whether it is const.
 */
interface ConstantPropertyDescriptor : Annotated {

  val isConst: Boolean
}
