/*
 * CollageItem here is the model package's EffectItem under another name.
 */
package collage

typealias CollageItem = model.EffectItem
