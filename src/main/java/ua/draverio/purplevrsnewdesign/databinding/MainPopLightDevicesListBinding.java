/*
 * Binds the main_pop_light_devices_list layout, rooted in a ConstraintLayout, to typed fields.
 * inflate builds the layout without attaching it, adds it to a parent if asked, and passes the
 * root to bind. bind resolves each child ID in order. It then either returns a binding built by
 * the private constructor or throws a NullPointerException naming the first ID it could not find.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

/**
 * Each field is final and set once, so a binding describes exactly one inflated tree; inflating
 * again yields a new, separate binding.
 */
public final class MainPopLightDevicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickToChange;

  @NonNull
  public final TextView popLightDevicesListEmptyTv;

  @NonNull
  public final RecyclerView popLightDevicesListRv;

  @NonNull
  public final AppCompatButton popLightOpenSettingsBtn;

  @NonNull
  public final ProgressBar progressbar;

  private MainPopLightDevicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickToChange, @NonNull TextView popLightDevicesListEmptyTv,
      @NonNull RecyclerView popLightDevicesListRv,
      @NonNull AppCompatButton popLightOpenSettingsBtn, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.clickToChange = clickToChange;
    this.popLightDevicesListEmptyTv = popLightDevicesListEmptyTv;
    this.popLightDevicesListRv = popLightDevicesListRv;
    this.popLightOpenSettingsBtn = popLightOpenSettingsBtn;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopLightDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static MainPopLightDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_pop_light_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after the lookups succeed, so a wrong
   * root type surfaces as ClassCastException, not as a missing ID.
   */
  @NonNull
  public static MainPopLightDevicesListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Example: if pop_light_devices_list_rv is missing, the two text view lookups pass, id is left
    // at the RecyclerView's ID, and the exception names it.
    missingId: {
      id = R.id.click_to_change;
      TextView clickToChange = ViewBindings.findChildViewById(rootView, id);
      if (clickToChange == null) {
        break missingId;
      }

      id = R.id.pop_light_devices_list_empty_tv;
      TextView popLightDevicesListEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (popLightDevicesListEmptyTv == null) {
        break missingId;
      }

      id = R.id.pop_light_devices_list_rv;
      RecyclerView popLightDevicesListRv = ViewBindings.findChildViewById(rootView, id);
      if (popLightDevicesListRv == null) {
        break missingId;
      }

      id = R.id.pop_light_open_settings_btn;
      AppCompatButton popLightOpenSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (popLightOpenSettingsBtn == null) {
        break missingId;
      }

      // Shares the progressbar ID with the add-account drawer layout; the lookup searches only
      // beneath this rootView, so each binding finds the bar in its own tree.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new MainPopLightDevicesListBinding((ConstraintLayout) rootView, clickToChange,
          popLightDevicesListEmptyTv, popLightDevicesListRv, popLightOpenSettingsBtn, progressbar);
    }
    // The message uses the full resource name of the ID, which shows exactly which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
