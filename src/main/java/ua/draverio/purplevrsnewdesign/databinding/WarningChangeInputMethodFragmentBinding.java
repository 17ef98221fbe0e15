/*
 * Binds the five required views of the warning_change_input_method_fragment layout to final
 * fields, following an inflate-then-bind path. inflate creates the layout, optionally adds it to
 * parent, and passes its root to bind. bind looks up action_panel_guideline, next, skip, subtitle
 * and title in that order and throws a NullPointerException naming the first id that is absent, so
 * a returned instance has every field set.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class WarningChangeInputMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline actionPanelGuideline;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final AppCompatButton skip;

  /**
   * Typed as plain TextView, so any TextView subclass under this id, including the AppCompat one,
   * satisfies the assignment in bind.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private WarningChangeInputMethodFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline actionPanelGuideline, @NonNull AppCompatButton next,
      @NonNull AppCompatButton skip, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionPanelGuideline = actionPanelGuideline;
    this.next = next;
    this.skip = skip;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningChangeInputMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningChangeInputMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root and not parent.
    // Attaching, if requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.warning_change_input_method_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. bind still runs afterwards and can
      // throw after the view has been added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningChangeInputMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_panel_guideline;
      Guideline actionPanelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionPanelGuideline == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Reaching this line means all
      // five lookups returned non-null.
      return new WarningChangeInputMethodFragmentBinding((ConstraintLayout) rootView,
          actionPanelGuideline, next, skip, subtitle, title);
    }
    // id still holds the id of the failed lookup. For example, it is R.id.skip if skip was absent,
    // in which case next and actionPanelGuideline had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
