package path.conic

/** How conic segments of a path are converted. */
enum class ConicEvaluation { AsConic, AsQuadratics }
