/*
 * Registers a dagger-android injector for SearchContactOnCallHistoryDialog by putting a
 * SearchContactOnCallHistoryDialogSubcomponent factory into the injector map, keyed by that class,
 * where an inject call on an instance finds it.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryDialog;

@Module(subcomponents = FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease.SearchContactOnCallHistoryDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectSearchContactOnCallHistoryDialog$app_zvrsRelease() {}

  /**
   * The class key must be unique across the component's modules, or the Dagger build fails on the
   * duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchContactOnCallHistoryDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchContactOnCallHistoryDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchContactOnCallHistoryDialogSubcomponent extends AndroidInjector<SearchContactOnCallHistoryDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchContactOnCallHistoryDialog> {}
  }
}
