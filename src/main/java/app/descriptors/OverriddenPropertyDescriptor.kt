package app.descriptors

import annotations.Annotations
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor

/**
 * The name comes from the overridden property, while modality, visibility and source come from the
 * getter. Annotations are always empty and the kind is always DECLARATION.
 */
class OverriddenPropertyDescriptor(
  ownerDescriptor: ClassDescriptor,
  getterMethod: FunctionDescriptor,
  setterMethod: FunctionDescriptor?,
  overriddenProperty: PropertyDescriptor
) : PropertyDescriptorImpl(
  ownerDescriptor,
  Annotations.EMPTY,
  getterMethod.modality,
  getterMethod.visibility,
  setterMethod != null,
  overriddenProperty.name,
  getterMethod.source,
  null,
  CallableMemberDescriptor.Kind.DECLARATION,
  false,
  null
)
