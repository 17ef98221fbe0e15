/*
 * Binds the pop_light_device_list_item_front layout, which PopLightDeviceListItemBinding uses as
 * the front face of its flip item. The class also works on its own: inflate builds the layout and
 * calls bind, while the enclosing binding calls bind directly on the face it found by id. bind
 * resolves six descendants in order (two toggle buttons, a PopLightGradientWidget, two text views
 * and a ConstraintLayout) and throws a NullPointerException naming the first one that is absent.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.bulb.widget.PopLightGradientWidget;

/**
 * Holds the front face of a device item: a LinearLayout root with a ConstraintLayout (toggles, a
 * name and a color widget) and the light setting below it.
 */
public final class PopLightDeviceListItemFrontBinding implements ViewBinding {
  /**
   * Returned by getRoot; popLightDevicesListItemRootFront is a different view nested beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clickToTurnOff and deviceState are both AppCompatToggleButtons. This class binds them but
   * attaches no listeners and sets no checked state.
   */
  @NonNull
  public final AppCompatToggleButton clickToTurnOff;

  /**
   * Assigned through a checked cast in bind, so a view of another class under device_color_widget
   * fails there with ClassCastException.
   */
  @NonNull
  public final PopLightGradientWidget deviceColorWidget;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatToggleButton deviceState;

  @NonNull
  public final AppCompatTextView lightSetting;

  @NonNull
  public final ConstraintLayout popLightDevicesListItemRootFront;

  /**
   * Private; instances come only from bind, once all six children have been found.
   */
  private PopLightDeviceListItemFrontBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatToggleButton clickToTurnOff,
      @NonNull PopLightGradientWidget deviceColorWidget, @NonNull AppCompatTextView deviceName,
      @NonNull AppCompatToggleButton deviceState, @NonNull AppCompatTextView lightSetting,
      @NonNull ConstraintLayout popLightDevicesListItemRootFront) {
    this.rootView = rootView;
    this.clickToTurnOff = clickToTurnOff;
    this.deviceColorWidget = deviceColorWidget;
    this.deviceName = deviceName;
    this.deviceState = deviceState;
    this.lightSetting = lightSetting;
    this.popLightDevicesListItemRootFront = popLightDevicesListItemRootFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLightDeviceListItemFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLightDeviceListItemFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root is the view that gets bound.
    View root = inflater.inflate(R.layout.pop_light_device_list_item_front, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, because
    // addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLightDeviceListItemFrontBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id names the last lookup attempted. For a layout missing only
    // light_setting, the first four lookups succeed and the message names light_setting, so
    // pop_light_devices_list_item_root_front is never searched.
    missingId: {
      id = R.id.click_to_turn_off;
      AppCompatToggleButton clickToTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (clickToTurnOff == null) {
        break missingId;
      }

      id = R.id.device_color_widget;
      PopLightGradientWidget deviceColorWidget = ViewBindings.findChildViewById(rootView, id);
      if (deviceColorWidget == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_state;
      AppCompatToggleButton deviceState = ViewBindings.findChildViewById(rootView, id);
      if (deviceState == null) {
        break missingId;
      }

      id = R.id.light_setting;
      AppCompatTextView lightSetting = ViewBindings.findChildViewById(rootView, id);
      if (lightSetting == null) {
        break missingId;
      }

      id = R.id.pop_light_devices_list_item_root_front;
      ConstraintLayout popLightDevicesListItemRootFront = ViewBindings.findChildViewById(rootView, id);
      if (popLightDevicesListItemRootFront == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all children are found.
      return new PopLightDeviceListItemFrontBinding((LinearLayout) rootView, clickToTurnOff,
          deviceColorWidget, deviceName, deviceState, lightSetting, popLightDevicesListItemRootFront);
    }
    // Reached only through a break from one of the six checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
