package dao

// The camera DAO under the name the merged factories use.
typealias CameraDaoImpl = CameraDao_Impl
