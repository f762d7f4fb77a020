// Stands in for the foreign audio-recording feature's view model (not part of this app).
package viewmodel

class RecordingsModel(val repository: repository.RecordingRepository) {
    fun onItemDeleted(title: String) {}
}
