/*
 * Creates CustomColorPickerViewModel, which needs no dependencies. create always returns the
 * single instance that InstanceHolder builds lazily, while every get call still builds a new view
 * model through newInstance.
 */
package ua.draverio.purplevrsnewdesign.ui.customcolorpicker;

import dagger.internal.Factory;

public final class CustomColorPickerViewModel_Factory implements Factory<CustomColorPickerViewModel> {
  @Override
  public CustomColorPickerViewModel get() {
    return newInstance();
  }

  public static CustomColorPickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomColorPickerViewModel newInstance() {
    return new CustomColorPickerViewModel();
  }

  private static final class InstanceHolder {
    private static final CustomColorPickerViewModel_Factory INSTANCE = new CustomColorPickerViewModel_Factory();
  }
}
