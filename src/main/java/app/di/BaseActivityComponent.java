package app.di;

/**
 * Declares no members. ActivityComponent supplies the interface methods.
 */
public abstract class BaseActivityComponent
		implements ActivityInjector, pr.a_2, pr.e, tr.a_2 {}
