/*
 * Orders real-time client messages through InternalSynchronizationMessagingClient.compareMessages;
 * non-RealTimeClientMessage arguments fail the casts.
 */
package com.melmetix.realtime.internal;

import com.melmetix.realtime.RealTimeClientMessage;

public final class RealTimeMessageComparator implements java.util.Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    return InternalSynchronizationMessagingClient.compareMessages((
        RealTimeClientMessage)o1, (RealTimeClientMessage)o2);
  }
}
