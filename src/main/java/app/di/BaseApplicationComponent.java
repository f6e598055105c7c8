package app.di;

/**
 * Declares no members. Implementations supply inject(), which BaseApplication calls.
 */
public abstract class BaseApplicationComponent
		implements AppInitializer, qr.c_2.a_2, qr.g_2.a_2, tr.a_2 {}
