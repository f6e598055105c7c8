/*
 * Exception with a fixed message about waiting for SDK initialization, exposed as one shared
 * INSTANCE.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.exceptions.BlazeException;

public final class SdkInitTimeoutException extends BlazeException{

  public static final SdkInitTimeoutException INSTANCE = new SdkInitTimeoutException ();

  public SdkInitTimeoutException(){
    super ("Timeout waiting for sdk initialization",null);
  }
}
