// Stands in for a minified Glide registry target.
package j8

abstract class j_2
