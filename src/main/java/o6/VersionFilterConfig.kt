package o6

/** App versions that may show ads: the include list wins over the exclude list. */
data class VersionFilterConfig(val includedVersions: List<String>? = null, val excludedVersions: List<String>? = null)
