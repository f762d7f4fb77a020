/*
 * Runs the gallery's database reads and writes on the IO dispatcher within viewModelScope, so the
 * work is cancelled when the ViewModel is cleared. Read results reach the UI through two LiveData
 * holders, pictures and videos, which are updated with postValue from the background thread.
 * Writes either give no result at all or report back through optional callbacks, which run on the
 * IO thread. A screen that calls into this class must therefore observe the LiveData, or move to
 * the main thread inside the callbacks, before it touches any views.
 */
package app.gallery2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import base.BaseViewModel
import camera.data.CameraRepository
import ch.CameraQueryFunction
import ch.FavoriteUpdate
import ch.TypedCameraQuery
import dh.GalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryViewModel(
    val repository: CameraRepository
) : BaseViewModel() {
    
    /**
     * Shared by loadPictures, loadPicturesByType and refreshPicturesByType, so whichever query
     * posts last decides what observers see.
     */
    val pictures = MutableLiveData<List<GalleryItem>>()
    
    val videos = MutableLiveData<List<GalleryItem>>()
    
    fun insertCamera(
        cameraModel: GalleryItem,
        onComplete: (() -> Unit)?,
        onResult: ((GalleryItem) -> Unit)?
    ) {
        // Both callbacks run on the IO thread after the insert, with onResult first and then
        // onComplete, and each one is skipped when it is null.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertCamera(cameraModel)
            onResult?.invoke(cameraModel)
            onComplete?.invoke()
        }
    }
    
    fun loadPictures() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // Room's performSuspending runs the query block on the database, and its untyped
                // result is cast to a list. postValue is used because this runs off the main
                // thread; when several posts arrive before the main thread handles them, only the
                // last value is delivered.
                val mPictures = performSuspending(repository.dao.db, true, false, CameraQueryFunction(0)) as List<GalleryItem>
                pictures.postValue(mPictures)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun loadPicturesByType(type: String) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // TypedCameraQuery receives the type string and a second argument of 0 here.
                // refreshPicturesByType passes 1 instead, and both write into pictures.
                val mPicturesByType = performSuspending(repository.dao.db, true, false, TypedCameraQuery(type, 0)) as List<GalleryItem>
                pictures.postValue(mPicturesByType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun refreshPicturesByType(type: String) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val mPicturesByType = performSuspending(repository.dao.db, true, false, TypedCameraQuery(type, 1)) as List<GalleryItem>
                pictures.postValue(mPicturesByType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun updateCamera(cameraModel: GalleryItem, value: String?) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                repository.updateCamera(cameraModel, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun updateImage(imgUrl: String, value: String?, onComplete: (() -> Unit)?) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                repository.updateImage(imgUrl, value)
                // Runs on the IO thread only after updateImage returns.
                onComplete?.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun deleteCamera(cameraModel: GalleryItem, onComplete: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCamera(cameraModel.id)
            // onComplete runs on the IO thread once the row is gone.
            onComplete?.invoke()
        }
    }

    fun loadVideos() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // Same path as loadPictures, but it uses CameraQueryFunction(1) and posts the
                // result to videos instead.
                val mVideos = performSuspending(repository.dao.db, true, false, CameraQueryFunction(1)) as List<GalleryItem>
                videos.postValue(mVideos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun updateTimestamp(timeStamp: Long, isFavorite: Boolean) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // The write runs through performSuspending with the flags reversed compared with
                // the reads, and its return value is discarded.
                performSuspending(repository.dao.db, false, true, FavoriteUpdate(isFavorite, timeStamp))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
