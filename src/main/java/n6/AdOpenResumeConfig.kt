package n6

/** Remote config of an app-open ad: its id and the ad unit used on resume. */
class AdOpenResumeConfig(private val id: String? = null, val resumeModel: AdUnitModel? = null) {
    fun id() = id
}
