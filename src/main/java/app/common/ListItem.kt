package app.common

/** A row of a list compared whole by app.media.DiffCallback's default case. */
interface ListItem
