// Stands in for a minified androidx.core font callback.
package i1

abstract class e_2
