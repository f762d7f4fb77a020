/*
 * Exposes the n6 ad unit model under the config package, so callers there need no n6 import.
 */
package config

typealias AdUnitModel = n6.AdUnitModel
