package app.pattern

/** Collage layout variants: A..O pick a pattern per photo count, FREE_STYLE frees the cells. */
enum class PatternKind { A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, FREE_STYLE, TYPE_1 }
