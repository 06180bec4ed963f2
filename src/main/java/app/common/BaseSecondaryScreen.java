/*
 * Defines the activity-retained component type, combining ActivityRetainedComponent with entry
 * points for building activity components and reaching the retained lifecycle.
 */
package app.common;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Its builder entry point produces activity components, the scope BaseScreen represents.
 */
public abstract class BaseSecondaryScreen
    implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
}
