/*
 * Shows the page at the url navigation argument in an embedded WebView and lets the user leave
 * through a close button that navigates up. The binding exists only from onCreateView until
 * onDestroyView, and onViewCreated configures the view and starts loading in between. Injection
 * runs on attach, before any view work.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import ua.draverio.purplevrsnewdesign.databinding.WebviewPageBinding
import us.dorvobex.core.util.Logger

open class WebViewPage : Fragment() {

  private var _binding: WebviewPageBinding? = null
  /**
   * The binding can be used only while the view exists; reading it before onCreateView or after
   * onDestroyView throws a NullPointerException.
   */
  private val binding get() = _binding!!
  private val args : WebViewPageArgs by navArgs()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection happens in onAttach, so injected members are ready before onCreate and every later
    // view callback.
    AndroidSupportInjection.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = WebviewPageBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      content.setLayerType(View.LAYER_TYPE_HARDWARE, null)
      // With LOAD_NO_CACHE, every load goes to the network rather than reusing cached copies.
      content.settings.cacheMode = WebSettings.LOAD_NO_CACHE
      content.settings.javaScriptEnabled = true
      // If url is null, nothing is loaded or logged, and the WebView stays empty.
      args.url?.apply {
        Logger.i(TAG, "loadUrl: $this")
        content.loadUrl(this)
      }
      with(close) {
        setOnClickListener { findNavController().navigateUp() }
        // Focus starts on the close button, so key input reaches it first.
        requestFocus()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the reference lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    _binding = null
  }

  companion object {
    const val TAG = "WebViewPage.UI"
  }

}
