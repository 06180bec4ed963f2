/*
 * Defines the ViewModel-scope component type, pairing ViewModelComponent with the ViewModel
 * factories entry point.
 */
package app.common;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseSavedStateScreen
    implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
