/*
 * Holds typed references to the four views of the pick_contact_number_fragment layout: a button, a
 * RecyclerView, a text view and a RemappedEditText. inflate creates the layout and delegates to
 * bind. bind resolves each view by id in a fixed order and constructs the holder only when all
 * four exist. getRoot returns the ConstraintLayout root, which is not one of the looked-up fields.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class PickContactNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionBtn;

  @NonNull
  public final RecyclerView addPersonSearchResultsRv;

  @NonNull
  public final AppCompatTextView matchesCounterTv;

  @NonNull
  public final RemappedEditText pickNumberInput;

  private PickContactNumberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionBtn, @NonNull RecyclerView addPersonSearchResultsRv,
      @NonNull AppCompatTextView matchesCounterTv, @NonNull RemappedEditText pickNumberInput) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.addPersonSearchResultsRv = addPersonSearchResultsRv;
    this.matchesCounterTv = matchesCounterTv;
    this.pickNumberInput = pickNumberInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickContactNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickContactNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_contact_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickContactNumberFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id searched for last. A break out of this block therefore leaves it
    // naming the first view that was not found, and reaching the return means none were missing.
    missingId: {
      // Order matters only for the error. If action_btn exists but add_person_search_results_rv
      // does not, the second check breaks out and the message names that second id, and
      // matches_counter_tv is never looked up.
      id = R.id.action_btn;
      AppCompatButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.add_person_search_results_rv;
      RecyclerView addPersonSearchResultsRv = ViewBindings.findChildViewById(rootView, id);
      if (addPersonSearchResultsRv == null) {
        break missingId;
      }

      id = R.id.matches_counter_tv;
      AppCompatTextView matchesCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (matchesCounterTv == null) {
        break missingId;
      }

      id = R.id.pick_number_input;
      RemappedEditText pickNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (pickNumberInput == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found, so a missing child is
      // reported before a wrong root type would be.
      return new PickContactNumberFragmentBinding((ConstraintLayout) rootView, actionBtn,
          addPersonSearchResultsRv, matchesCounterTv, pickNumberInput);
    }
    // Reached only through a break, so callers either get a complete binding or this exception,
    // never a partial one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
