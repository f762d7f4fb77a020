package app.home

import me.b_2

/**
 * Every property has a default, so Kotlin also emits a no-arg constructor. Keys absent from the
 * source keep their defaults.
 */
data class RemoteConfig(
    @field:b_2("version_update_data")
    val versionUpdateData: String = "",
    @field:b_2("noco_api_url")
    val nocoApiUrl: String = "",
    @field:b_2("noco_api_key")
    val nocoApiKey: String = "",
    @field:b_2("noco_api_token")
    val nocoApiToken: String = "",
    @field:b_2("baseId")
    val baseId: String = "",
    @field:b_2("tableId")
    val tableId: String = "",
    @field:b_2("code_sticker")
    val codeSticker: String = "",
    @field:b_2("code_background")
    val codeBackground: String = "",
    @field:b_2("code_collage")
    val codeCollage: String = "",
)
