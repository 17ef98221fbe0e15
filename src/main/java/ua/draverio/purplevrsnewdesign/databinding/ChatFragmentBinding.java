/*
 * Binds the chat_fragment layout: a ConstraintLayout root with a RemappedEditText input field and
 * a RecyclerView. inflate builds the tree, and bind then finds the children by id. bind throws on
 * the first missing id and otherwise returns a binding whose callChatLayout is the root itself.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemappedEditText callChatEt;

  @NonNull
  public final ConstraintLayout callChatLayout;

  @NonNull
  public final RecyclerView callChatRv;

  private ChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemappedEditText callChatEt, @NonNull ConstraintLayout callChatLayout,
      @NonNull RecyclerView callChatRv) {
    this.rootView = rootView;
    this.callChatEt = callChatEt;
    this.callChatLayout = callChatLayout;
    this.callChatRv = callChatRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // The edit text is looked up before the root is cast. A layout missing call_chat_et
      // therefore reports that id even when the root is not a ConstraintLayout.
      id = R.id.call_chat_et;
      RemappedEditText callChatEt = ViewBindings.findChildViewById(rootView, id);
      if (callChatEt == null) {
        break missingId;
      }

      // callChatLayout is the root, cast here. A root of another type throws ClassCastException
      // only after call_chat_et was found.
      ConstraintLayout callChatLayout = (ConstraintLayout) rootView;

      id = R.id.call_chat_rv;
      RecyclerView callChatRv = ViewBindings.findChildViewById(rootView, id);
      if (callChatRv == null) {
        break missingId;
      }

      return new ChatFragmentBinding((ConstraintLayout) rootView, callChatEt, callChatLayout,
          callChatRv);
    }
    // With call_chat_et present but call_chat_rv absent, id holds R.id.call_chat_rv and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
