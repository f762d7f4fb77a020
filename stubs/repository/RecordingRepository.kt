// Stands in for the foreign audio-recording feature's repository (not part of this app).
package repository

class RecordingRepository(val dao: Any?)
