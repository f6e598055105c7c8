/*
 * Callback that reads the static MainActivity.state when invoked, without using its argument.
 */
package app.di;

import com.weldaria.maker.core.MainActivity;

public final class MainActivityObserver implements m3.c_2 {
	@Override
	public void a(m3.b_2 androidInjectionEventDispatcher) {
		int state = MainActivity.state;
	}
}
