/*
 * Gives a fragment Hilt's fragment component. It wraps the host context and the layout inflater
 * with FragmentComponentManager and puts Hilt's view model factory in front of the default one.
 * initContext creates the wrapper at attach time or on the first getContext call and reuses it
 * after that. Subclasses supply the view model and a visibility hook that onHiddenChanged drives.
 */
package com.lanlenia.android.bogo.calnorix

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import androidx.fragment.app.Fragment

/**
 * Hilt base of BogoCalnoRixFragment (the code holds none): it serves the fragment component's wrapped context and
 * Hilt's view model factory, so the screen's view model is built by the app's component. BogoCalnoRixFragment has
 * no injected fields, so nothing is injected.
 */
abstract class BogoCalnoRixBaseFragment : Fragment(), GeneratedComponentManagerHolder {
    /**
     * Stays null until the fragment is attached. After that it is created once per instance and
     * reused.
     */
    private var contextWrapper: ContextWrapper? = null

    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper even after
     * detach.
     */
    private var usesHiltContext = false

    /**
     * by lazy builds the manager on first use, so componentManager and generatedComponent share
     * one instance.
     */
    private val fragmentComponentManager by lazy { FragmentComponentManager(this) }

    abstract val viewModel: BogoCalnoRixViewModel

    abstract fun onVisibilityChanged(isVisible: Boolean)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is inverted: hidden true becomes visible false, so hiding this fragment calls
        // onVisibilityChanged(false).
        onVisibilityChanged(!hidden)
    }

    private fun initContext() {
        // The null check makes later attaches and getContext calls reuse the first wrapper instead
        // of creating another.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun componentManager(): FragmentComponentManager = fragmentComponentManager

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    override fun getContext(): Context? {
        // After detach, super.getContext() is null, and null is returned unless the flag is set,
        // in which case the wrapper from the earlier attach is handed out.
        if (super.getContext() == null && !usesHiltContext) {
            return null
        }
        initContext()
        return contextWrapper
    }

    /**
     * Hands Hilt the fragment's own default factory to wrap, so view models requested without an
     * explicit factory go through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both onAttach overloads call initContext, so the wrapper exists whichever one runs.
        initContext()
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A repeated attach must reach the same activity the wrapper was built for; otherwise the
        // state check throws with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContext()
    }

    /**
     * The inflater is wrapped too, so views inflated by this fragment receive the component's
     * context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))
}
