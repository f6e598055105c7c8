package app.di;

/**
 * Declares no members. ActivityRetainedComponent supplies the interface methods.
 */
public abstract class BaseActivityRetainedComponent
		implements nr.a_2, qr.a_2.a_3, qr.c_2.c_3, tr.a_2 {}
