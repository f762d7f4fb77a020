package app.font

import android.app.Activity
import android.graphics.Typeface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adjust.BottomItem
import app.model.EditItem
import app.model.EditMode

/**
 * Lists of the text panel, loaded once: fontsLoaded holds the bottom mode menu, colorsLoaded the
 * fonts (the default typeface, then each file of assets/fonts).
 */
class FontViewModel : ViewModel() {
    val fontsLoaded = MutableLiveData<List<BottomItem>?>()
    val colorsLoaded = MutableLiveData<List<EditItem>>()

    fun preloadFontsIfNeeded(activity: Activity) {
        if (fontsLoaded.value != null) return
        fontsLoaded.postValue(EditMode.entries.map { BottomItem(it.name.lowercase().substringAfter('_'), it) })
    }

    fun preloadColorsIfNeeded(activity: Activity) {
        if (colorsLoaded.value != null) return
        val files = activity.assets.list("fonts").orEmpty().sorted()
        colorsLoaded.postValue(
            listOf(EditItem("Default", Typeface.DEFAULT)) + files.mapNotNull { name ->
                runCatching { EditItem(name.substringBeforeLast('.'), Typeface.createFromAsset(activity.assets, "fonts/$name")) }.getOrNull()
            }
        )
    }
}
