package k6

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the start-flow screens: onCreate sets the binding and view model, then runs initView,
 * setupBottomLayout, initNativeAd and showAdIfEnabled.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var binding: ViewBinding
    lateinit var viewModel: ViewModel

    abstract fun inflateBinding(): ViewBinding
    abstract fun createNavigator(): ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        viewModel = createNavigator()
        initView()
        setupBottomLayout()
        initNativeAd()
        showAdIfEnabled()
    }

    open fun initView() {}
    open fun setupBottomLayout() {}
    open fun initNativeAd() {}

    /** Screen-entry ad hook; the base shows none. */
    open fun showAdIfEnabled() {}
}
