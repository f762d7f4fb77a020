// Stands in for a minified Material internal that takes an animated fraction.
package fraction

interface FractionHolder {
    fun setFraction(fraction: Float)
}
