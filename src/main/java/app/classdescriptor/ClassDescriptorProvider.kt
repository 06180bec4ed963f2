package app.classdescriptor

import descriptors.ClassDescriptor

/**
 * Class descriptor that may or may not expose a descriptor.
 */
interface ClassDescriptorProvider : ClassDescriptorBase {

  val classDescriptor: ClassDescriptor?
}
