/*
 * Reacts to events from the collage layer view. It resets selection on a new component list,
 * restores the main bottom menu when needed, and copies a chosen component's scale, opacity and
 * type-specific data into the activity's view model. Choosing a text component also swaps the
 * bottom panel to the text editor, while image components only update view model state. After
 * reselecting, updateComponents launches a ReskinTaskLambda with the list on the main dispatcher,
 * in the scope returned by d_2.D(activity).
 */
package app.collage2

import app.async.ReskinTaskLambda
import app.collage3.CameraMode
import app.collage4.MainFunctionFragment
import app.collage4.TextEditFragment
import app.component.LayerComponent
import app.util.BundleUtils
import collage.ImageComponent
import collage.TextComponent
import com.bumptech.glide.d_2
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollageComponentListener(private val activity: CollageMakerReskin2Activity) : CameraMode {

    override fun updateComponents(component: List<LayerComponent>) {
        val components = component as List<LayerComponent>
        // Clearing every flag first means no earlier selection survives, and an empty list ends
        // with nothing selected.
        components.forEach { comp ->
            comp.isSelected = false
        }
        // Only the last component in the list stays selected.
        val uri = if (component.isNotEmpty()) {
            component[component.size - 1]
        } else {
            null
        }
        uri?.isSelected = true
        // The task gets the same list, a null argument and 8, and is dispatched to the main thread
        // through launch rather than run inline here.
        d_2.D(activity)
            .launch(context = Dispatchers.Main, block = ReskinTaskLambda(activity, component, null, 8) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun showBottomFunctionFragment() {
        val currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fr_bottom_function)
        // Replacement happens only when the slot holds something other than MainFunctionFragment,
        // so an already shown menu is not recreated. An empty slot also triggers it.
        if (currentFragment !is MainFunctionFragment) {
            val transaction =
                BundleUtils.beginTransaction(activity.getSupportFragmentManager(), activity.getSupportFragmentManager())
            transaction.replace(R.id.fr_bottom_function, MainFunctionFragment(), null)
            transaction.commit()
        }
    }

    override fun onComponentSelected(component: LayerComponent) {
        activity.selectedComponent = component
        val scaleProgress = activity.viewModel.scaleProgress
        val scale = component.getScale()
        // Scale 0.25..1 maps to progress 0..0.5, scale 1..4 maps to 0.5..1.
        val progress =
            if (scale < 1.0f) {
                // Example: scale 0.625 gives 0.5 * (0.375 / 0.75) = 0.25. Nothing clamps the
                // result, so a scale below 0.25 gives negative progress.
                0.5f * ((scale - 0.25f) / (1 - 0.25f))
            } else {
                // Example: scale 2.5 gives (1.5 / 3) * 0.5 + 0.5 = 0.75, and scale 1 gives exactly
                // 0.5. A scale above 4 gives progress above 1.
                val f2 = 1.0f
                (scale - f2) / (4.0f - f2) * 0.5f + 0.5f
            }
        scaleProgress.value = progress
        activity.viewModel.opacity.value = component.opacity
        if (component is TextComponent) {
            activity.isProcessing = true
            // The text style is read through selectedComponent, which was set to this component at
            // the top of the method.
            activity.viewModel.textStyle.value = (activity.selectedComponent as? TextComponent)?.textStyle
            activity.viewModel.isComponentSelected.value = true
            // The text editor is swapped in only when it is not already showing, the same check
            // that showBottomFunctionFragment uses.
            if (activity.getSupportFragmentManager().findFragmentById(R.id.fr_bottom_function) !is TextEditFragment) {
                val transaction =
                    BundleUtils.beginTransaction(
                        activity.getSupportFragmentManager(),
                        activity.getSupportFragmentManager()
                    )
                transaction.replace(R.id.fr_bottom_function, TextEditFragment(), null)
                transaction.commit()
            }
        } else if (component is ImageComponent) {
            // Image components leave the bottom panel unchanged. Any other component type gets
            // only scale and opacity updated.
            activity.isProcessing = true
            activity.viewModel.imageData.value = (activity.selectedComponent as? ImageComponent)?.imageData
            activity.viewModel.isComponentSelected.value = true
        }
    }
}
