/*
 * Pairs a Kotlin type with one boolean flag.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeWithFlag(val type: KotlinType, val isFlagged: Boolean)
