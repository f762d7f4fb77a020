/*
 * Names l6.AdKind as AdOpenState; no new type is created.
 */
package adstate

typealias AdOpenState = l6.AdKind
