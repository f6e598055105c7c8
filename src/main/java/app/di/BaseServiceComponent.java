/*
 * Abstract base combining Hilt's service component with the PlayBackService injector that
 * PlayBackServiceComponent implements.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import playback.PlayBackServiceInjector;

public abstract class BaseServiceComponent implements ServiceComponent, PlayBackServiceInjector, GeneratedComponent {}
