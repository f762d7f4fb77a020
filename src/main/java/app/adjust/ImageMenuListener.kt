package app.adjust

/** A screen that hosts the image menu (the photo editor); the menu acts on its canvas. */
interface ImageMenuListener
