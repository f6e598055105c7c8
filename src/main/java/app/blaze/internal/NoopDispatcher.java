/*
 * Same pattern: one shared INSTANCE, with null given to the parent constructor.
 */
package app.blaze.internal;

public final class NoopDispatcher extends NonInstantiableHolder{

  public static final NoopDispatcher INSTANCE = new NoopDispatcher ();

  public NoopDispatcher(){
    super(null);
  }
}
