/*
 * Exposes config.LanguageConfig in package p6 under the same name.
 */
package p6

typealias LanguageConfig = config.LanguageConfig
