/*
 * Defines the application-level component type, joining ApplicationInjector's inject method with
 * Hilt entry points.
 */
package app.common;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Also exposes the activity-retained component builder and the fragment getContext fix flag.
 */
public abstract class BaseInjectedScreen
    implements ApplicationInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
}
