/*
 * Lists a class's receiverless member properties by reaching into kotlin-reflect internals, which
 * the file-level suppression makes accessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KClassImpl

// Keeps the class's non-static members that are properties and have no receiver.
fun <T : Any> KClass<T>.filterProperties(): Collection<KProperty1<T, *>> {
    // Throws ClassCastException for any KClass not backed by KClassImpl.
    val data = (this as KClassImpl<T>).data.value
    return data.allNonStaticMembers.filterTo(
        mutableListOf()
    ) {
        it.lacksReceiver() && it is KProperty1<*, *>
    } as Collection<KProperty1<T, *>>
}

/**
 * True for extension properties and functions declared as members.
 */
private fun KCallableImpl<*>.hasReceiver(): Boolean = descriptor.extensionReceiverParameter != null

private fun KCallableImpl<*>.lacksReceiver(): Boolean = !hasReceiver()
