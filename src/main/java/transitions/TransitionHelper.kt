/*
 * Lets this package refer to androidx's TransitionManager by the name TransitionHelper.
 */
package transitions

typealias TransitionHelper = androidx.transition.TransitionManager
