/*
 * Exposes the drawing configuration type under the config package name, so config imports reach
 * it.
 */
package config

typealias DrawConfig = draw.DrawConfig
