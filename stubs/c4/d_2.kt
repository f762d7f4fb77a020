// Stands in for the minified WorkManager Constraints.
package c4

abstract class d_2
