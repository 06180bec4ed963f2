/*
 * Wraps a Kotlin reflection ClassDescriptor as a provider. Its type is the descriptor's default
 * type, and equality, hashing and text all follow that descriptor.
 */
package app.classdescriptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassDescriptorHolder(
  classDescriptor: ClassDescriptor,
  descriptor: ClassDescriptorHolder?
) : ClassDescriptorBase, ClassDescriptorProvider {

  final override val classDescriptor = classDescriptor

  private val declarationDescriptor = classDescriptor

  override val type: SimpleType
    get() = classDescriptor.defaultType

  override fun equals(other: Any?): Boolean {
    // A non-holder is compared against null, so it is never equal.
    return classDescriptor == if (other is ClassDescriptorHolder) other.classDescriptor else null
  }

  override fun hashCode(): Int {
    return classDescriptor.hashCode()
  }

  override fun toString(): String {
    return "Class{" + type + "}"
  }
}
