package androidx.media3.session;

import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * items and enabled are passed unchanged to m1. The field is a raw List, but the constructor
 * accepts only ImmutableList.
 */
public final class ItemsSessionTask implements MediaSessionStub.SessionTask {

  public final List items;
  public final boolean enabled;

  public ItemsSessionTask(ImmutableList items, boolean enabled) {
    this.items = items;
    this.enabled = enabled;
  }

  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber) {
    return MediaSessionStub.m1(items, enabled, session, controller, sequenceNumber);
  }
}
