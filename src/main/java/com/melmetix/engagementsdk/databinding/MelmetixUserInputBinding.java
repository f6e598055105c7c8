/*
 * Binds the melmetix_user_input layout, a LinearLayout root with one required EditText child.
 * inflate builds the view tree and passes it to bind. bind checks for the EditText and builds the
 * binding, or throws naming the missing id.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetix.engagementsdk.R;

/**
 * Holds the views of R.layout.melmetix_user_input. The root LinearLayout is exposed both through
 * getRoot and as incrementDecrementLayout.
 */
public final class MelmetixUserInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout incrementDecrementLayout;

  @NonNull
  public final EditText userInput;

  private MelmetixUserInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout incrementDecrementLayout, @NonNull EditText userInput) {
    this.rootView = rootView;
    this.incrementDecrementLayout = incrementDecrementLayout;
    this.userInput = userInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixUserInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.melmetix_user_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixUserInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if userInput exists.
      LinearLayout incrementDecrementLayout = (LinearLayout) rootView;

      id = R.ViewId.userInput;
      EditText userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      return new MelmetixUserInputBinding((LinearLayout) rootView, incrementDecrementLayout, userInput);
    }
    // id here is always R.ViewId.userInput, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
