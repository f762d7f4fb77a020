// Stands in for the foreign audio-recording feature's DAO (not part of this app; t0_2 cases 5 and 6).
package dao

class RecordingDao(val database: Any?)

class DaoCall(val dao: RecordingDao, val recording: Any?, val kind: Int)
