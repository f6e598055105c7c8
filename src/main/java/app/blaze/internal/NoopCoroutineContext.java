/*
 * Holds one shared INSTANCE, built by passing null to NonInstantiableHolder.
 */
package app.blaze.internal;

public final class NoopCoroutineContext extends NonInstantiableHolder{

  public static final NoopCoroutineContext INSTANCE = new NoopCoroutineContext ();

  public NoopCoroutineContext(){
    super(null);
  }
}
