// Stands in for minified Crashlytics settings internals: c records a boolean flag by key.
package zc

class m_2 {
    fun c(key: String, value: Boolean) {}
}
