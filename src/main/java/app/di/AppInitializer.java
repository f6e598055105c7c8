/*
 * Application-level injection hook; BaseApplication casts its component to it and calls inject()
 * once.
 */
package app.di;

public interface AppInitializer {
	void inject();
}
