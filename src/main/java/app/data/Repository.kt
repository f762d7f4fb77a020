package app.data

/** The repository the photo and video holders are built on (CameraQueryFunction kind 14). */
class Repository
