// Stands in for Room's internal holder of the open database (DispatchFunction kind 1 sets it).
package app.camera.coroutine

class DatabaseHolder { var database: n3.b_2? = null }
