/*
 * Binds activity_main, a CoordinatorLayout root holding one FragmentContainerView,
 * globalNavContainer. inflate reads the layout without attaching it, optionally adds it to parent,
 * and hands it to bind. bind finds the container by id or throws a NullPointerException naming it,
 * and the binding then exposes both views unchanged.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by R.id.globalNavContainer below the root; the binding only holds it and attaches no
   * fragment itself.
   */
  @NonNull
  public final FragmentContainerView globalNavContainer;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView globalNavContainer) {
    this.rootView = rootView;
    this.globalNavContainer = globalNavContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CoordinatorLayout that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the child view that is missing.
    int id;
    missingId: {
      id = R.id.globalNavContainer;
      FragmentContainerView globalNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (globalNavContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; otherwise ClassCastException
      // is thrown here.
      return new ActivityMainBinding((CoordinatorLayout) rootView, globalNavContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
