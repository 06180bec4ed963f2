package app.classdescriptor

import types.KotlinType

/**
 * Class descriptor that exposes its default Kotlin type.
 */
interface TypedClassDescriptor : ClassDescriptorBase {

  val defaultType: KotlinType
}
