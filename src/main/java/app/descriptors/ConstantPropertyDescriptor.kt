/*
 * Adds a const flag to an annotated declaration.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated

interface ConstantPropertyDescriptor : Annotated {

  val isConst: Boolean
}
