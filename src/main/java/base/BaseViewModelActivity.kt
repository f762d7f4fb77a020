package base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the screens that build their own binding and view model: onCreate sets both, then runs
 * initView, initAdapterCallback and initAds; back presses go to handleBackPressed.
 */
abstract class BaseViewModelActivity<B : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun createViewBinding(): B
    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        viewModel = createViewModel()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPressed()
        })
        initView()
        initAdapterCallback()
        initAds()
    }

    open fun initView() {}
    open fun initAdapterCallback() {}
    open fun initAds() {}

    /** Default back: closes the screen. */
    open fun handleBackPressed() = finish()
}
