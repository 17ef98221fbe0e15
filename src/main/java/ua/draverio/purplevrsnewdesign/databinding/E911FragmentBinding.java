/*
 * Binds the e911_fragment layout, giving typed access to its title and description text views
 * under a ConstraintLayout root. inflate always passes the new root to bind, which resolves both
 * children and throws if either is absent.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class E911FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView e911DescriptionTv;

  @NonNull
  public final AppCompatTextView e911TitleTv;

  private E911FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView e911DescriptionTv, @NonNull AppCompatTextView e911TitleTv) {
    this.rootView = rootView;
    this.e911DescriptionTv = e911DescriptionTv;
    this.e911TitleTv = e911TitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E911FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E911FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below controls attachment;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.e911_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E911FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The description is looked up first, so when both views are absent the exception names
    // e911_description_tv. If only the title is missing, id still holds R.id.e911_title_tv at the
    // break and the message ends in id/e911_title_tv.
    missingId: {
      id = R.id.e911_description_tv;
      AppCompatTextView e911DescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (e911DescriptionTv == null) {
        break missingId;
      }

      id = R.id.e911_title_tv;
      AppCompatTextView e911TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (e911TitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the NullPointerException below if the root is not a
      // ConstraintLayout.
      return new E911FragmentBinding((ConstraintLayout) rootView, e911DescriptionTv, e911TitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
