/*
 * Binds the dialog_athena10_block_contacts_list layout to typed fields: three AppCompatTextView
 * children and one RecyclerView, under a LinearLayout root. inflate builds the view tree,
 * optionally adds it to a parent, then calls bind, which resolves the four children in declared
 * order and stops at the first one it cannot find. The binding keeps no state beyond these final
 * references.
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

public final class DialogAthena10BlockContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView blockcontactsdialogBackTv;

  /**
   * Bound as a bare RecyclerView; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView blockcontactsdialogListRv;

  @NonNull
  public final AppCompatTextView blockcontactsdialogNocontactsblockedTv;

  @NonNull
  public final AppCompatTextView blockcontactsdialogTitleTv;

  private DialogAthena10BlockContactsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView blockcontactsdialogBackTv,
      @NonNull RecyclerView blockcontactsdialogListRv,
      @NonNull AppCompatTextView blockcontactsdialogNocontactsblockedTv,
      @NonNull AppCompatTextView blockcontactsdialogTitleTv) {
    this.rootView = rootView;
    this.blockcontactsdialogBackTv = blockcontactsdialogBackTv;
    this.blockcontactsdialogListRv = blockcontactsdialogListRv;
    this.blockcontactsdialogNocontactsblockedTv = blockcontactsdialogNocontactsblockedTv;
    this.blockcontactsdialogTitleTv = blockcontactsdialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAthena10BlockContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAthena10BlockContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not the parent, is what reaches bind;
    // with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_athena10_block_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAthena10BlockContactsListBinding bind(@NonNull View rootView) {
    int id;
    // A found view falls through to the next lookup and a missing one jumps past the return below,
    // so the code after this block runs only when some view is absent.
    missingId: {
      id = R.id.blockcontactsdialog_back_tv;
      AppCompatTextView blockcontactsdialogBackTv = ViewBindings.findChildViewById(rootView, id);
      if (blockcontactsdialogBackTv == null) {
        break missingId;
      }

      id = R.id.blockcontactsdialog_list_rv;
      RecyclerView blockcontactsdialogListRv = ViewBindings.findChildViewById(rootView, id);
      if (blockcontactsdialogListRv == null) {
        break missingId;
      }

      id = R.id.blockcontactsdialog_nocontactsblocked_tv;
      AppCompatTextView blockcontactsdialogNocontactsblockedTv = ViewBindings.findChildViewById(rootView, id);
      if (blockcontactsdialogNocontactsblockedTv == null) {
        break missingId;
      }

      id = R.id.blockcontactsdialog_title_tv;
      AppCompatTextView blockcontactsdialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (blockcontactsdialogTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAthena10BlockContactsListBinding((LinearLayout) rootView,
          blockcontactsdialogBackTv, blockcontactsdialogListRv,
          blockcontactsdialogNocontactsblockedTv, blockcontactsdialogTitleTv);
    }
    // getResourceName turns the numeric id left by the failed step into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
