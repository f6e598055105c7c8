/*
 * Wraps the common_lock_btn_lay layout in a holder of typed, final view references. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up the button and the label by id
 * and uses the root itself as layLock. A missing child stops binding with a NullPointerException
 * that names that child.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

public final class CommonLockBtnLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final TextView labelLock;

  @NonNull
  public final LinearLayout layLock;

  private CommonLockBtnLayBinding(@NonNull LinearLayout rootView, @NonNull Button btnLock,
      @NonNull TextView labelLock, @NonNull LinearLayout layLock) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.labelLock = labelLock;
    this.layLock = layLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLockBtnLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLockBtnLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent, not the layout
    // root, and bind would then search the wrong view; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.common_lock_btn_lay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLockBtnLayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A successful bind returns from inside the block, so the lines after it run only after a
    // break, with id holding the lookup that failed.
    missingId: {
      id = R.ViewId.btn_lock;
      Button btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.ViewId.label_lock;
      TextView labelLock = ViewBindings.findChildViewById(rootView, id);
      if (labelLock == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout, so layLock and getRoot() are the same
      // object, and a root of another type throws ClassCastException.
      LinearLayout layLock = (LinearLayout) rootView;

      return new CommonLockBtnLayBinding((LinearLayout) rootView, btnLock, labelLock, layLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
