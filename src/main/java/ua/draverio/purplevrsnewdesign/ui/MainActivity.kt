/*
 * Shows the main layout through view binding and registers itself with App while started, then
 * removes that reference when stopped.
 */
package ua.draverio.purplevrsnewdesign.ui

import android.os.Bundle
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.databinding.ActivityMainBinding
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // applyWindowFlags runs before super.onCreate and before any layout is set.
        applyWindowFlags()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        App.instance.setMainActivityReference(this)
    }

    override fun onStop() {
        // The reference is cleared before super.onStop, the reverse of onStart, where it is set
        // after super.onStart.
        App.instance.clearMainActivityReference(this)
        super.onStop()
    }
}
