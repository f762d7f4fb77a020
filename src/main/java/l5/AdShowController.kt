/*
 * Makes adpreload.AdShowController usable under the name l5.AdShowController.
 */
package l5

typealias AdShowController = adpreload.AdShowController
