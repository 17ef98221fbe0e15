/*
 * Binds the outcoming_msg_layout layout, whose FrameLayout root holds a text view. bind looks up
 * chat_message_tv and reuses the root itself as rootChatMsgRl, so getRoot and rootChatMsgRl return
 * the same FrameLayout.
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

public final class OutcomingMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView chatMessageTv;

  @NonNull
  public final FrameLayout rootChatMsgRl;

  private OutcomingMsgLayoutBinding(@NonNull FrameLayout rootView,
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
  public static OutcomingMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomingMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outcoming_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; otherwise the casts throw ClassCastException.
   */
  @NonNull
  public static OutcomingMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only chat_message_tv can be missing here; on a break, id still holds its ID, which is then
    // resolved to a name for the exception.
    missingId: {
      id = R.id.chat_message_tv;
      AppCompatTextView chatMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be reported missing.
      FrameLayout rootChatMsgRl = (FrameLayout) rootView;

      return new OutcomingMsgLayoutBinding((FrameLayout) rootView, chatMessageTv, rootChatMsgRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
