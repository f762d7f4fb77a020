package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the screens: inflates the binding, then runs setupWindow, initViews, bindListeners and
 * loadData in that order.
 */
abstract class BaseActivity<B : ViewBinding>(private val inflater: (LayoutInflater) -> B) : AppCompatActivity() {
    @get:JvmName("viewBinding")
    lateinit var binding: B

    /** The handlers and tasks read the binding through these calls. */
    fun getBinding(): B = binding

    fun binding(): B = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflater(layoutInflater)
        setContentView(binding.root)
        setupWindow()
        initViews()
        bindListeners()
        loadData()
    }

    open fun setupWindow() {}
    open fun initViews() {}
    open fun bindListeners() {}
    open fun loadData() {}
}
