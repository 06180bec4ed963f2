/*
 * Checks the Hilt wiring of the application Robolectric builds from the manifest. The application
 * must be PizzaApplication and return the same ApplicationInjector component on repeated calls.
 * Its set of flags disabling the fragment context fix must be empty. It must hand out an
 * activity-retained builder whose product is also the entry point for activity components.
 */
package com.lanlenia.android.start

import app.common.ApplicationInjector
import com.lanlenia.android.common.PizzaApplication
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @Test
    fun applicationComesUpWithItsComponent() {
        // The manifest names the application class; Robolectric creates it and runs onCreate,
        // which builds the component and injects the application.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PizzaApplication)
        val component = (app as PizzaApplication).generatedComponent()
        assertTrue(component is ApplicationInjector)
        // A second call must return the very same component object.
        assertSame(component, app.generatedComponent())
        assertTrue((component as FragmentGetContextFix.FragmentGetContextFixEntryPoint)
            .disableFragmentGetContextFix.isEmpty())
        // These casts throw if the component lacks the entry point, which also fails the test.
        val retained = (component as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
            .retainedComponentBuilder().build()
        assertTrue(retained is ActivityRetainedComponent)
        assertTrue(retained is ActivityComponentManager.ActivityComponentBuilderEntryPoint)
    }
}
