/*
 * Lets collagetype code name app.pattern.PatternKind as PatternKind.
 */
package app.collagetype

typealias PatternKind = app.pattern.PatternKind
