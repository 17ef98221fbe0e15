/*
 * Binds the dialog_suggestions_list layout: a LinearLayout root holding two text views and a
 * RecyclerView, all kept in final fields. inflate builds the view tree and passes it to bind,
 * which can also wrap a tree built elsewhere. bind finds the three views by id in order and throws
 * at the first one that is missing.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class DialogSuggestionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dialogBackTv;

  @NonNull
  public final AppCompatTextView suggestionsDialogTitleTv;

  /**
   * bind only locates this list. Nothing here sets an adapter or layout manager on it, so callers
   * must do that before it can show items.
   */
  @NonNull
  public final RecyclerView suggestionsRv;

  private DialogSuggestionsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogBackTv,
      @NonNull AppCompatTextView suggestionsDialogTitleTv, @NonNull RecyclerView suggestionsRv) {
    this.rootView = rootView;
    this.dialogBackTv = dialogBackTv;
    this.suggestionsDialogTitleTv = suggestionsDialogTitleTv;
    this.suggestionsRv = suggestionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_suggestions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestionsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.dialog_back_tv;
      AppCompatTextView dialogBackTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackTv == null) {
        break missingId;
      }

      id = R.id.suggestions_dialog_title_tv;
      AppCompatTextView suggestionsDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.suggestions_rv;
      RecyclerView suggestionsRv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRv == null) {
        break missingId;
      }

      // All three views were found. The cast requires the root to be a LinearLayout.
      return new DialogSuggestionsListBinding((LinearLayout) rootView, dialogBackTv,
          suggestionsDialogTitleTv, suggestionsRv);
    }
    // Reports the missing view by resource name, for example suggestions_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
