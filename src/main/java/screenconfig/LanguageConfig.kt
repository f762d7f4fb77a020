/*
 * Names config.LanguageConfig in the screenconfig package.
 */
package screenconfig

typealias LanguageConfig = config.LanguageConfig
