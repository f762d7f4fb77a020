package dh

/** The collage DB row (tb_collage_maker) under the name the query code uses. */
typealias ImageRepository = data.ImageRepository
