// Stands in for a minified Glide stream wrapper that keeps the exception a read raised.
package q8

class f_2 { @JvmField var b: java.io.IOException? = null }
