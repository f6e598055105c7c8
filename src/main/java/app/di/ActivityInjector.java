/*
 * Injection contract for MainActivity, implemented by ActivityComponent and called by
 * ContextAvailableListener.
 */
package app.di;

import com.weldaria.maker.core.MainActivity;

public interface ActivityInjector {
	void injectMainActivity(MainActivity mainActivity);
}
