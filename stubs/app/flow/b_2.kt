// Stands in for a minified WorkManager constraint tracker (the source a producer binding watches).
package app.flow

abstract class b_2
