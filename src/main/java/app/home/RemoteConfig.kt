/*
 * Holds remote configuration values parsed by Gson; @field:SerializedName puts each JSON key on
 * the backing field that Gson reads, and every property defaults to an empty string when built
 * without arguments.
 */
package app.home

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    @field:SerializedName("version_update_data")
    val versionUpdateData: String = "",
    @field:SerializedName("noco_api_url")
    val nocoApiUrl: String = "",
    @field:SerializedName("noco_api_key")
    val nocoApiKey: String = "",
    @field:SerializedName("noco_api_token")
    val nocoApiToken: String = "",
    @field:SerializedName("baseId")
    val baseId: String = "",
    @field:SerializedName("tableId")
    val tableId: String = "",
    @field:SerializedName("code_sticker")
    val codeSticker: String = "",
    @field:SerializedName("code_background")
    val codeBackground: String = "",
    @field:SerializedName("code_collage")
    val codeCollage: String = "",
)
