// Stands in for Glide's minified Options.
package u7

open class i_2
