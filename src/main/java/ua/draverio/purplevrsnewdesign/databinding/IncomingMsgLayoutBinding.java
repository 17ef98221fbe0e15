/*
 * Binds the incoming_msg_layout: one text view found by ID inside a FrameLayout root, with
 * rootChatMsgRl exposing that same root. bind either returns both or throws, naming
 * chat_message_tv.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class IncomingMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView chatMessageTv;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final FrameLayout rootChatMsgRl;

  private IncomingMsgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView chatMessageTv, @NonNull FrameLayout rootChatMsgRl) {
    this.rootView = rootView;
    this.chatMessageTv = chatMessageTv;
    this.rootChatMsgRl = rootChatMsgRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's own root; attaching follows only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.incoming_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_message_tv;
      AppCompatTextView chatMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot cause the missing-view error; the
      // cast throws if the root is not a FrameLayout.
      FrameLayout rootChatMsgRl = (FrameLayout) rootView;

      return new IncomingMsgLayoutBinding((FrameLayout) rootView, chatMessageTv, rootChatMsgRl);
    }
    // Only reachable after the single lookup fails, so id is always chat_message_tv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
