/*
 * Exposes layer.BitmapLayerData in package model as BitmapLayerData.
 */
package model

typealias BitmapLayerData = layer.BitmapLayerData
