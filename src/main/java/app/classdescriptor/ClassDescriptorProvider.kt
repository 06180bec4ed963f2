/*
 * Declares a nullable class descriptor, which ClassDescriptorHolder narrows to non-null.
 */
package app.classdescriptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorProvider : ClassDescriptorBase {

  val classDescriptor: ClassDescriptor?
}
