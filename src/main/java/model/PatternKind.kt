/*
 * Exposes app.pattern.PatternKind in package model as PatternKind.
 */
package model

typealias PatternKind = app.pattern.PatternKind
