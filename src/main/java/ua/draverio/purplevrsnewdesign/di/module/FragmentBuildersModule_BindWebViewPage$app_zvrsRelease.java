/*
 * Lets WebViewPage be injected through dagger.android. Its class keys a map entry that holds the
 * factory of WebViewPageSubcomponent, and the dispatching injector uses it on each injection of a
 * page.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.WebViewPage;

@Module(subcomponents = FragmentBuildersModule_BindWebViewPage$app_zvrsRelease.WebViewPageSubcomponent.class)
public abstract class FragmentBuildersModule_BindWebViewPage$app_zvrsRelease {
  private FragmentBuildersModule_BindWebViewPage$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewPage.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewPageSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own; the page sees only the enclosing graph.
   */
  @Subcomponent
  public interface WebViewPageSubcomponent extends AndroidInjector<WebViewPage> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewPage> {}
  }
}
