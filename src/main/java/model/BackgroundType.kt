/*
 * Makes the edit-background panel functions of models.BackgroundType reachable from package model.
 */
package model

typealias BackgroundType = models.BackgroundType
