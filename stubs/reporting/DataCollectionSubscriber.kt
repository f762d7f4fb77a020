// Stands in for a Firebase Sessions subscriber (Crashlytics, not served): data collection off.
package reporting

class DataCollectionSubscriber {
    val dataCollection = Toggle()

    class Toggle {
        fun isEnabled() = false
    }
}
