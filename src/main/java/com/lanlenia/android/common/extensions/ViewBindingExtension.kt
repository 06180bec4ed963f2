/*
 * Caches a fragment's view binding for as long as the fragment's current view lives. On the
 * fragment's onCreate it starts watching viewLifecycleOwnerLiveData. For each view lifecycle it
 * sees, it adds an observer whose onDestroy clears the cached binding, so the next read after a
 * new view is created builds a fresh binding through the factory.
 */
package com.lanlenia.android.common.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment property delegate: builds the binding with [viewBindingFactory] on first read while the
 * view exists, and drops it when the fragment's view is destroyed.
 */
class ViewBindingExtension<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (Fragment) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view lifecycle
        // owner, so a read at that point fails here.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        return viewBindingFactory(thisRef).also { binding = it }
    }
}
