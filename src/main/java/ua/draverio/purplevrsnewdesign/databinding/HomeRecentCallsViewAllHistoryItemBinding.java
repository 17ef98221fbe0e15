/*
 * Wraps the home_recent_calls_view_all_history_item layout, whose root FrameLayout is the only
 * view exposed, under two names. With no child lookups, bind cannot fail for a missing child.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.draverio.purplevrsnewdesign.R;

public final class HomeRecentCallsViewAllHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final FrameLayout homeItemViewAllHistory;

  private HomeRecentCallsViewAllHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeItemViewAllHistory) {
    this.rootView = rootView;
    this.homeItemViewAllHistory = homeItemViewAllHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecentCallsViewAllHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecentCallsViewAllHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own FrameLayout back; attaching
    // follows on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recent_calls_view_all_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecentCallsViewAllHistoryItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and would
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a FrameLayout.
    FrameLayout homeItemViewAllHistory = (FrameLayout) rootView;

    return new HomeRecentCallsViewAllHistoryItemBinding((FrameLayout) rootView,
        homeItemViewAllHistory);
  }
}
