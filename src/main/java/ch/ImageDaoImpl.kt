package ch

/** The collage DB's DAO under the name the DAO factory (f1_2 kind 4) uses. */
typealias ImageDaoImpl = dao.CollageDao_Impl
