/*
 * Builds a property descriptor owned by the given class from a getter and an optional setter.
 * Modality, visibility and source come from the getter and the name from the overridden property.
 * It carries no annotations.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl

/**
 * Mutability is set only by whether a setter is given. Kind is DECLARATION, and every trailing
 * flag is false.
 */
class OverriddenPropertyDescriptor(
  ownerDescriptor: ClassDescriptor,
  getterMethod: FunctionDescriptor,
  setterMethod: FunctionDescriptor?,
  overriddenProperty: PropertyDescriptor
) : PropertyDescriptorImpl(
  ownerDescriptor,
  null,
  AnnotationsImpl(emptyList()),
  getterMethod.modality,
  getterMethod.visibility,
  setterMethod != null,
  overriddenProperty.name,
  CallableMemberDescriptor.Kind.DECLARATION,
  getterMethod.source,
  false,
  false, false, false, false, false
)
