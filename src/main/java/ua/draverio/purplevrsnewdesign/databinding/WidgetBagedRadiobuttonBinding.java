/*
 * Binds the widget_baged_radiobutton layout to typed fields for a badge text view, a toggle button
 * and the root layout. inflate builds the view tree and passes it to bind. bind looks up the two
 * children by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class WidgetBagedRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountsBadgecountTv;

  @NonNull
  public final AppCompatToggleButton addeditTitleTv;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by a
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout radioHolderFl;

  private WidgetBagedRadiobuttonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountsBadgecountTv,
      @NonNull AppCompatToggleButton addeditTitleTv, @NonNull ConstraintLayout radioHolderFl) {
    this.rootView = rootView;
    this.accountsBadgecountTv = accountsBadgecountTv;
    this.addeditTitleTv = addeditTitleTv;
    this.radioHolderFl = radioHolderFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBagedRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBagedRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens on the next lines, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_baged_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBagedRadiobuttonBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is set before each search, so a break leaves it at the view that was not found; for
    // example, if accounts_badgecount_tv is found but addedit_title_tv is not, the error message
    // names addedit_title_tv.
    missingId: {
      id = R.id.accounts_badgecount_tv;
      AppCompatTextView accountsBadgecountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsBadgecountTv == null) {
        break missingId;
      }

      id = R.id.addedit_title_tv;
      AppCompatToggleButton addeditTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditTitleTv == null) {
        break missingId;
      }

      // The root itself serves as the holder layout, so it needs no lookup or null check, only the
      // cast, which throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout radioHolderFl = (ConstraintLayout) rootView;

      return new WidgetBagedRadiobuttonBinding((ConstraintLayout) rootView, accountsBadgecountTv,
          addeditTitleTv, radioHolderFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
