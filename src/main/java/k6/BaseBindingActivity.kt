/*
 * A generic activity base typed by its binding class B, so each subclass gets its own binding
 * type. Subclasses only supply the two factory methods and override the hooks.
 */
package k6

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Base of the binding screens: onCreate sets the binding, then runs setupViews and loadNativeAd. */
abstract class BaseBindingActivity<B : ViewBinding> : AppCompatActivity() {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    lateinit var viewModelFactory: ViewModelFactory

    abstract fun createViewBinding(): B
    abstract fun createViewModelFactory(): ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        // The factory is made after setContentView, so createViewModelFactory may use the views,
        // and setupViews can rely on both fields.
        viewModelFactory = createViewModelFactory()
        setupViews()
        loadNativeAd()
    }

    open fun setupViews() {}
    open fun loadNativeAd() {}
}
