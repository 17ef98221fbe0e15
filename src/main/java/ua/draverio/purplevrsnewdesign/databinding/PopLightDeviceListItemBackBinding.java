/*
 * Binds the pop_light_device_list_item_back layout: a FrameLayout root with fifteen required
 * descendants. These are a CustomColorPicker, two LinearLayouts, four TextViews, two
 * AppCompatSeekBars, a RemappedEditText, an AppCompatSpinner, three AppCompatButtons and a
 * ConstraintLayout. A binding is built either through inflate or, as PopLightDeviceListItemBinding
 * does, by calling bind on a back face already inflated inside another layout. bind resolves the
 * fifteen ids one after another and stops at the first that yields null. Every field is final and
 * set once in the private constructor.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPicker;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class PopLightDeviceListItemBackBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the fragment bindings, this root is a FrameLayout, and the
   * ConstraintLayout under it is held separately as popLightDevicesListItemRootBack.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomColorPicker colorPicker;

  /**
   * deviceBrightnes and flashBrightnes are typed as LinearLayout, so the seek bars must be reached
   * through their own fields, deviceBrightnessValue and deviceIncomingCallFlashBrightnessValue.
   */
  @NonNull
  public final LinearLayout deviceBrightnes;

  @NonNull
  public final TextView deviceBrightnessLabel;

  /**
   * Each seek bar is a separate view with its own id; no field links a seek bar to its label.
   */
  @NonNull
  public final AppCompatSeekBar deviceBrightnessValue;

  @NonNull
  public final RemappedEditText deviceFriendlyNameInput;

  @NonNull
  public final TextView deviceIncomingCallFlash;

  @NonNull
  public final TextView deviceIncomingCallFlashBrightnessLabel;

  @NonNull
  public final AppCompatSeekBar deviceIncomingCallFlashBrightnessValue;

  /**
   * Nothing in this class sets an adapter or a selection on the spinner, so code that uses the
   * binding must do that after bind.
   */
  @NonNull
  public final AppCompatSpinner deviceIncomingCallFlashColorValue;

  @NonNull
  public final TextView deviceRoomLight;

  @NonNull
  public final LinearLayout flashBrightnes;

  @NonNull
  public final AppCompatButton popLightBackBtn;

  @NonNull
  public final ConstraintLayout popLightDevicesListItemRootBack;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final AppCompatButton testFlashLightBtn;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private PopLightDeviceListItemBackBinding(@NonNull FrameLayout rootView,
      @NonNull CustomColorPicker colorPicker, @NonNull LinearLayout deviceBrightnes,
      @NonNull TextView deviceBrightnessLabel,
      @NonNull AppCompatSeekBar deviceBrightnessValue,
      @NonNull RemappedEditText deviceFriendlyNameInput,
      @NonNull TextView deviceIncomingCallFlash,
      @NonNull TextView deviceIncomingCallFlashBrightnessLabel,
      @NonNull AppCompatSeekBar deviceIncomingCallFlashBrightnessValue,
      @NonNull AppCompatSpinner deviceIncomingCallFlashColorValue,
      @NonNull TextView deviceRoomLight, @NonNull LinearLayout flashBrightnes,
      @NonNull AppCompatButton popLightBackBtn,
      @NonNull ConstraintLayout popLightDevicesListItemRootBack, @NonNull AppCompatButton saveBtn,
      @NonNull AppCompatButton testFlashLightBtn) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.deviceBrightnes = deviceBrightnes;
    this.deviceBrightnessLabel = deviceBrightnessLabel;
    this.deviceBrightnessValue = deviceBrightnessValue;
    this.deviceFriendlyNameInput = deviceFriendlyNameInput;
    this.deviceIncomingCallFlash = deviceIncomingCallFlash;
    this.deviceIncomingCallFlashBrightnessLabel = deviceIncomingCallFlashBrightnessLabel;
    this.deviceIncomingCallFlashBrightnessValue = deviceIncomingCallFlashBrightnessValue;
    this.deviceIncomingCallFlashColorValue = deviceIncomingCallFlashColorValue;
    this.deviceRoomLight = deviceRoomLight;
    this.flashBrightnes = flashBrightnes;
    this.popLightBackBtn = popLightBackBtn;
    this.popLightDevicesListItemRootBack = popLightDevicesListItemRootBack;
    this.saveBtn = saveBtn;
    this.testFlashLightBtn = testFlashLightBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLightDeviceListItemBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLightDeviceListItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true and added with addView
    // afterwards. Inflating with attachToRoot true would return parent, and bind would then be
    // handed parent instead of the FrameLayout root. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pop_light_device_list_item_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLightDeviceListItemBackBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen checks run in a fixed order and share the single id variable. The first null lookup
    // breaks out with id still set, so a layout lacking both save_btn and test_flash_light_btn
    // produces a message naming save_btn only.
    missingId: {
      id = R.id.color_picker;
      // The generic lookup is assigned through a checked cast. A view of another class under this
      // id therefore fails with ClassCastException at this assignment, not with the missing-view
      // error.
      CustomColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.device_brightnes;
      LinearLayout deviceBrightnes = ViewBindings.findChildViewById(rootView, id);
      if (deviceBrightnes == null) {
        break missingId;
      }

      id = R.id.device_brightness_label;
      TextView deviceBrightnessLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceBrightnessLabel == null) {
        break missingId;
      }

      id = R.id.device_brightness_value;
      AppCompatSeekBar deviceBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceBrightnessValue == null) {
        break missingId;
      }

      id = R.id.device_friendly_name_input;
      RemappedEditText deviceFriendlyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceFriendlyNameInput == null) {
        break missingId;
      }

      id = R.id.device_incoming_call_flash;
      TextView deviceIncomingCallFlash = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncomingCallFlash == null) {
        break missingId;
      }

      id = R.id.device_incoming_call_flash_brightness_label;
      TextView deviceIncomingCallFlashBrightnessLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncomingCallFlashBrightnessLabel == null) {
        break missingId;
      }

      id = R.id.device_incoming_call_flash_brightness_value;
      AppCompatSeekBar deviceIncomingCallFlashBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncomingCallFlashBrightnessValue == null) {
        break missingId;
      }

      id = R.id.device_incoming_call_flash_color_value;
      AppCompatSpinner deviceIncomingCallFlashColorValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceIncomingCallFlashColorValue == null) {
        break missingId;
      }

      id = R.id.device_room_light;
      TextView deviceRoomLight = ViewBindings.findChildViewById(rootView, id);
      if (deviceRoomLight == null) {
        break missingId;
      }

      id = R.id.flash_brightnes;
      LinearLayout flashBrightnes = ViewBindings.findChildViewById(rootView, id);
      if (flashBrightnes == null) {
        break missingId;
      }

      id = R.id.pop_light_back_btn;
      AppCompatButton popLightBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (popLightBackBtn == null) {
        break missingId;
      }

      id = R.id.pop_light_devices_list_item_root_back;
      ConstraintLayout popLightDevicesListItemRootBack = ViewBindings.findChildViewById(rootView, id);
      if (popLightDevicesListItemRootBack == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.test_flash_light_btn;
      AppCompatButton testFlashLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (testFlashLightBtn == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all fifteen children resolve, so a root of
      // another type passes every lookup and then throws ClassCastException here.
      return new PopLightDeviceListItemBackBinding((FrameLayout) rootView, colorPicker,
          deviceBrightnes, deviceBrightnessLabel, deviceBrightnessValue, deviceFriendlyNameInput,
          deviceIncomingCallFlash, deviceIncomingCallFlashBrightnessLabel,
          deviceIncomingCallFlashBrightnessValue, deviceIncomingCallFlashColorValue, deviceRoomLight,
          flashBrightnes, popLightBackBtn, popLightDevicesListItemRootBack, saveBtn,
          testFlashLightBtn);
    }
    // Reached only through a break; id then holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
