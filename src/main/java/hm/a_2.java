package hm;

/**
 * The sixth module BaseApplication passes to AppComponent. It declares no members: the
 * application component only keeps the instance.
 */
public final class a_2 {}
