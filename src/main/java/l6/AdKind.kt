/*
 * Holds the same two constants as AdFormat, but as a separate type.
 */
package l6

enum class AdKind { INTER, OPEN }
