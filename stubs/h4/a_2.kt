// Stands in for a minified WorkManager constraint-tracker listener.
package h4

interface a_2
