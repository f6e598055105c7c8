/*
 * Serves clicks for two unrelated views from one class, choosing behaviour by the kind code fixed
 * at construction. The three Object fields are cast to concrete types only inside onClick, so the
 * constructor caller must pass objects matching the kind or the click throws ClassCastException.
 * Kind 0 forwards to the video alert widget. Any other kind copies the adapter's state into a
 * dialog fragment and shows it.
 */
package com.melmetix.engagementsdk.widget.view.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melmetix.engagementsdk.widget.model.Alert;
import com.lansano.otpublishers.headless.UI.adapter.y_2;
import com.lansano.otpublishers.headless.UI.fragment.l0_2;

import java.util.Objects;

public final class PreferenceClickListener implements View.OnClickListener {
  /**
   * Branch selector for onClick: 0 routes to the alert widget, and every other value to the
   * preference dialog.
   */
  public final int kind;
  public final Object owner;
  public final Object host;
  public final Object payload;

  public PreferenceClickListener(
    Object owner, Object host, Object payload, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.host = host;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    final Object payload = this.payload;
    final Object host = this.host;
    final Object owner = this.owner;
    switch (kind) {
      case 0: {
        VideoAlertWidgetView alertView = (VideoAlertWidgetView) owner;
        Context context = (Context) host;
        Alert alert = (Alert) payload;

        VideoAlertWidgetView.onAlertClicked(alertView, context, alert, view);
        break;
      }
      // Any kind other than 0 lands here, so owner, host and payload must be the adapter, fragment
      // and view holder.
      default: {
        y_2 adapter = (y_2) owner;
        l0_2 fragment = (l0_2) host;
        y_2.a_2 preferenceViewHolder = (y_2.a_2) payload;

        // Only open the preference dialog if it is not already shown
        if (!fragment.isAdded()) {

          Bundle bundle = new Bundle();
          bundle.putParcelableArrayList("TOPIC_PREF_ARRAY", adapter.h);
          bundle.putString("ITEM_LABEL", adapter.g);
          bundle.putString("ITEM_DESC", adapter.f);
          bundle.putInt("ITEM_POSITION", preferenceViewHolder.getAdapterPosition());
          // One colour string is written under both the description and title keys.
          String textColorCode = adapter.d;
          bundle.putString("DESC_TEXT_COLOR", textColorCode);
          bundle.putString("TITLE_TEXT_COLOR", textColorCode);
          bundle.putBoolean("PURPOSE_TOGGLE_STATE", adapter.l);
          fragment.setArguments(bundle);

          // Passed as fields, not through the bundle, and set before show.
          fragment.u = adapter.j;
          fragment.n = adapter.i;
          // Throws NullPointerException if adapter.e is null, and ClassCastException if it is not
          // a FragmentActivity.
          fragment.show(((FragmentActivity) Objects.requireNonNull(adapter.e)).getSupportFragmentManager(), "OT_CONSENT_PREF_FRAGMENT_TAG");
        }
        break;
      }
    }
  }
}
