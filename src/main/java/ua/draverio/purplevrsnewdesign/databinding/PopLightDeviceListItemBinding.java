/*
 * Binds the pop_light_device_list_item layout, whose root is an EasyFlipView holding a back face
 * and a front face. bind finds each face by id and delegates to
 * PopLightDeviceListItemBackBinding.bind and PopLightDeviceListItemFrontBinding.bind. The result
 * is three bindings whose fields all point into one view tree. A missing id in this layout or
 * inside either face ends in a NullPointerException naming that id.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import ua.draverio.purplevrsnewdesign.R;

public final class PopLightDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final EasyFlipView rootView;

  /**
   * Same object as rootView, set by a cast in bind and not by a lookup.
   */
  @NonNull
  public final EasyFlipView easyflip;

  @NonNull
  public final PopLightDeviceListItemBackBinding popLightDeviceListItemBack;

  @NonNull
  public final PopLightDeviceListItemFrontBinding popLightDeviceListItemFront;

  private PopLightDeviceListItemBinding(@NonNull EasyFlipView rootView,
      @NonNull EasyFlipView easyflip,
      @NonNull PopLightDeviceListItemBackBinding popLightDeviceListItemBack,
      @NonNull PopLightDeviceListItemFrontBinding popLightDeviceListItemFront) {
    this.rootView = rootView;
    this.easyflip = easyflip;
    this.popLightDeviceListItemBack = popLightDeviceListItemBack;
    this.popLightDeviceListItemFront = popLightDeviceListItemFront;
  }

  @Override
  @NonNull
  public EasyFlipView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLightDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLightDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_light_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLightDeviceListItemBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not an EasyFlipView fails with
    // ClassCastException before either face is searched.
    EasyFlipView easyflip = (EasyFlipView) rootView;

    int id;
    missingId: {
      id = R.id.pop_light_device_list_item_back;
      View popLightDeviceListItemBack = ViewBindings.findChildViewById(rootView, id);
      if (popLightDeviceListItemBack == null) {
        break missingId;
      }
      // The back face is bound fully before the front is looked up, so missing children of the
      // back face are reported ahead of a missing front face. The nested bind also requires this
      // view to be a FrameLayout.
      PopLightDeviceListItemBackBinding binding_popLightDeviceListItemBack = PopLightDeviceListItemBackBinding.bind(popLightDeviceListItemBack);

      id = R.id.pop_light_device_list_item_front;
      View popLightDeviceListItemFront = ViewBindings.findChildViewById(rootView, id);
      if (popLightDeviceListItemFront == null) {
        break missingId;
      }
      // If the front face is missing, the back binding just built is discarded and the error names
      // pop_light_device_list_item_front. The nested bind requires this view to be a LinearLayout.
      PopLightDeviceListItemFrontBinding binding_popLightDeviceListItemFront = PopLightDeviceListItemFrontBinding.bind(popLightDeviceListItemFront);

      return new PopLightDeviceListItemBinding((EasyFlipView) rootView, easyflip,
          binding_popLightDeviceListItemBack, binding_popLightDeviceListItemFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
