package db

/** The collage DAO, read by the result screen for its database. */
typealias ShareCollageViewModel = dao.CollageDao_Impl
