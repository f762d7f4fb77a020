// Stands in for a minified constraint-layout solver variable (its strengths).
package t0

abstract class g_2 { abstract val i: FloatArray }
