// Stands in for kotlinx.serialization-json's minified JsonElement (json is not served).
package ok

abstract class j_2
