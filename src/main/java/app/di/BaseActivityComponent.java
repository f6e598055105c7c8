/*
 * Abstract base combining Hilt's activity component, the MainActivity injector and Hilt's
 * ViewModel-factory entry points, so ActivityComponent is reachable through each of them.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponent
		implements dagger.hilt.android.components.ActivityComponent,
			ActivityInjector,
			DefaultViewModelFactories.ActivityEntryPoint,
			HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
			GeneratedComponent {}
