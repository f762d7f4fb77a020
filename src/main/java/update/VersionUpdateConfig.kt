package update

/** Remote config of the update offer; version lists are comma-separated. */
data class VersionUpdateConfig(
    val updateInfo: String? = null,
    val latestVersion: String = "",
    val ignoredVersions: String = "",
    val primaryUpdateVersions: String = "",
    val secondaryUpdateVersions: String = ""
)
