/*
 * Holds typed references to the three text views and the RecyclerView of the help layout, under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and hands its root to
 * bind. bind finds the four children by ID in order and builds the binding only when all are
 * present; otherwise it throws with the first missing ID's resource name.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView helpCallCustomerTv;

  @NonNull
  public final AppCompatTextView helpTextTv;

  @NonNull
  public final AppCompatTextView helpTitleTv;

  @NonNull
  public final RecyclerView helpTopicsRv;

  private HelpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView helpCallCustomerTv, @NonNull AppCompatTextView helpTextTv,
      @NonNull AppCompatTextView helpTitleTv, @NonNull RecyclerView helpTopicsRv) {
    this.rootView = rootView;
    this.helpCallCustomerTv = helpCallCustomerTv;
    this.helpTextTv = helpTextTv;
    this.helpTitleTv = helpTitleTv;
    this.helpTopicsRv = helpTopicsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind gets the layout root itself; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it names the view that was missing, for
    // example R.id.help_title_tv if the first two were found and that one was not.
    int id;
    missingId: {
      id = R.id.help_call_customer_tv;
      AppCompatTextView helpCallCustomerTv = ViewBindings.findChildViewById(rootView, id);
      if (helpCallCustomerTv == null) {
        break missingId;
      }

      id = R.id.help_text_tv;
      AppCompatTextView helpTextTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTextTv == null) {
        break missingId;
      }

      id = R.id.help_title_tv;
      AppCompatTextView helpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTv == null) {
        break missingId;
      }

      id = R.id.help_topics_rv;
      RecyclerView helpTopicsRv = ViewBindings.findChildViewById(rootView, id);
      if (helpTopicsRv == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups pass, so a wrong root class
      // surfaces as ClassCastException here.
      return new HelpFragmentBinding((ConstraintLayout) rootView, helpCallCustomerTv, helpTextTv,
          helpTitleTv, helpTopicsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
