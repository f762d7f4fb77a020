/*
 * Holds three sticker lists as LiveData and fills each one by parsing a JSON array of StickerItem
 * with Gson on the IO dispatcher. loadStickers gets the JSON from the cache or the server through
 * StickerLoadCoroutine, which passes it to loadTertiary.
 */
package app.brushes

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.StickerItem
import base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerViewModel(val application: Application ) : BaseViewModel(){
    /**
     * Returns the same Application object as application.
     */
    val context get() = application
    val primaryStickers = MutableLiveData<List<StickerItem>>()
    val secondaryStickers = MutableLiveData<List<StickerItem>>()
    val tertiaryStickers = MutableLiveData<List<StickerItem>>()

    /**
     * The three loaders differ only in the LiveData they post to. Parsing runs in viewModelScope,
     * so it stops when the ViewModel is cleared, and malformed JSON is printed and leaves the
     * current list unchanged.
     */
    fun loadPrimary(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val type = object : TypeToken<List<StickerItem>>() {}.type
                val list = Gson().fromJson<List<StickerItem>>(json, type)
                primaryStickers.postValue(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun loadSecondary(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val type = object : TypeToken<List<StickerItem>>() {}.type
                val list = Gson().fromJson<List<StickerItem>>(json, type)
                secondaryStickers.postValue(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadTertiary(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val type = object : TypeToken<List<StickerItem>>() {}.type
                val list = Gson().fromJson<List<StickerItem>>(json, type)
                tertiaryStickers.postValue(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The remote lists: stickers (tertiary), frames from the collage code (secondary), backgrounds (primary).
    suspend fun loadStickers() = StickerLoadCoroutine(this)()
    suspend fun loadFrames() = loadCollage(this)
    suspend fun loadFonts() = loadBackground(this)
}
