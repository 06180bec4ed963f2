package app.classdescriptor

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A value standing for a class (its receiver), known by its type.
 */
interface ClassDescriptorBase {
    val type: KotlinType
}
