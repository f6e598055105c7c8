/*
 * Rebuilds a MediaItem from a Bundle, and through the static a() also supplies a fixed provider
 * iterator that holds exactly one DefaultPeltaVioViewModel.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.mainhandler.DefaultPeltaVioViewModel;
import functions.ConsentsAllDruidViewModel;
import peltavio.PeltaVioViewModel;

public final class j7_2 implements ConsentsAllDruidViewModel {
  // Providers are listed directly here instead of being looked up at runtime.
  public static Iterator a() {
    // Any failure while creating the provider is rethrown as ServiceConfigurationError, and the
    // original cause and message are kept.
    try {
      return Arrays.asList(new PeltaVioViewModel[]{new DefaultPeltaVioViewModel()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  @Override
  public Object apply(Object input) {
    return MediaItem.fromBundle((Bundle) input);
  }
}
