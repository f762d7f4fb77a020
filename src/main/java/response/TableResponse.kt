package response

import com.google.gson.annotations.SerializedName

/** One page of table records. */
data class TableResponse(@SerializedName("list") val list: List<TableRow> = emptyList()) {
    val records: List<TableRow> get() = list
}

/** A record: its data column holds the JSON list of items. */
data class TableRow(
    @SerializedName("type") val type: String = "",
    @SerializedName("data") val data: String = ""
)
