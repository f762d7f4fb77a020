// Stands in for a minified WorkManager constraint listener that ProducerBinding implements without
// members; work-runtime's ConstraintListener has a member it does not define.
package h4

interface a_2
