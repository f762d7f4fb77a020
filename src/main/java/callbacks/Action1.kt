/*
 * Lets code in this package refer to functions.Action1 as Action1.
 */
package callbacks

typealias Action1 = functions.Action1
