package ch

import data.ImageRepository

/** DAO of the collage DB (tb_collage_maker); CollageDao_Impl implements it. */
interface CollageDao {
    suspend fun insert(item: ImageRepository): Long
}
