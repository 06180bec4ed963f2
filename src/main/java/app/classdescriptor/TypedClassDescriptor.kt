/*
 * Exposes a descriptor's default type as a Kotlin type.
 */
package app.classdescriptor

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypedClassDescriptor : ClassDescriptorBase {

  val defaultType: KotlinType
}
