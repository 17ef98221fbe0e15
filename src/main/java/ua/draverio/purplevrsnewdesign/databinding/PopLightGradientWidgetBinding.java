/*
 * Binds the views of the pop_light_gradient_widget layout to typed fields. inflate turns the
 * layout into a view tree and hands its root to bind. bind looks up the gradient and lamp children
 * by id and wraps them, with the root, in one object whose fields are final. A caller either
 * inflates through this class or passes an already inflated root to bind, and both paths end in
 * the same checks.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class PopLightGradientWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View gradient;

  @NonNull
  public final AppCompatImageView lamp;

  /**
   * Same object as rootView, exposed under the layout's root name; bind fills both from the one
   * cast.
   */
  @NonNull
  public final FrameLayout popLightGradientWidgetRoot;

  private PopLightGradientWidgetBinding(@NonNull FrameLayout rootView, @NonNull View gradient,
      @NonNull AppCompatImageView lamp, @NonNull FrameLayout popLightGradientWidgetRoot) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.lamp = lamp;
    this.popLightGradientWidgetRoot = popLightGradientWidgetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLightGradientWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLightGradientWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so the root takes its layout params from parent without
    // being attached; attaching happens below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_light_gradient_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLightGradientWidgetBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.lamp;
      AppCompatImageView lamp = ViewBindings.findChildViewById(rootView, id);
      if (lamp == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view exception, unless the layout's root is
      // a FrameLayout.
      FrameLayout popLightGradientWidgetRoot = (FrameLayout) rootView;

      return new PopLightGradientWidgetBinding((FrameLayout) rootView, gradient, lamp,
          popLightGradientWidgetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
