/*
 * Exposes the n6 ad configuration type under the config package, so callers there need no n6
 * import.
 */
package config

typealias AdConfig = n6.AdConfig
