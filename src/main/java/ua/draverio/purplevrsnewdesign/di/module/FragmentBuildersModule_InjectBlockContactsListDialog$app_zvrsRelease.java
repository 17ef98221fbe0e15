/*
 * Lets BlockContactsListDialog be injected. The @Binds @IntoMap entry stores the dialog's
 * subcomponent factory under its class, and the dispatching injector looks up that factory when
 * injecting a dialog instance.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockContactsListDialog;

@Module(subcomponents = FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease.BlockContactsListDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectBlockContactsListDialog$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(BlockContactsListDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BlockContactsListDialogSubcomponent.Factory builder);

  /**
   * No modules are listed, so the dialog draws only on bindings from the enclosing graph.
   */
  @Subcomponent
  public interface BlockContactsListDialogSubcomponent extends AndroidInjector<BlockContactsListDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockContactsListDialog> {}
  }
}
