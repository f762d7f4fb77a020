/*
 * Filters each emitted word set down to the configured keywords it contains, compared
 * case-insensitively. It forwards only non-empty results downstream.
 */
package app.camera.coroutine

import kotlinx.coroutines.flow.FlowCollector

class StringMatchCollector(
    private val downstream: FlowCollector<Set<String>>,
    private val keywords: Array<String>
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        val matches = buildSet {
            for (keyword in keywords) {
                for (word in value) {
                    if (keyword.equals(word, ignoreCase = true)) {
                        // The keyword's own spelling is kept. For example, keywords ["Cat"] and
                        // value {"cAT"} emit {"Cat"}.
                        add(keyword)
                    }
                }
            }
        }
        if (matches.isNotEmpty()) {
            downstream.emit(matches)
        }
    }
}
