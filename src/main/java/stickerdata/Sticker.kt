/*
 * Names app.model.Sticker in the stickerdata package.
 */
package stickerdata

typealias Sticker = app.model.Sticker
