package repository

// The same remote source as app.datasource's.
typealias RemoteRepository = app.datasource.RemoteDataSource
