/*
 * Builds named colour presets, each returned as a ColorFilter around an Android ColorMatrix. Every
 * preset follows the same three steps. It gets a starting matrix from a_2.g with a preset-specific
 * float, postConcats a 4x5 tint matrix onto it in place, then passes that matrix, a second 4x5
 * matrix and the same matrix again to a_2.h. The presets differ only in the float and the two
 * matrices, and each call builds its own matrix arrays.
 */
package app.camera.effects

import android.graphics.ColorMatrix
import com.google.android.gms.ads.internal.client.a_2

/**
 * Holds one ColorMatrix, exposed to Java callers as a public field instead of through a getter.
 */
class ColorFilter(@JvmField val matrix: ColorMatrix) {

    // Each preset starts from a base matrix, concatenates a tint matrix and passes a second adjustment matrix on
    companion object Presets {

        /**
         * The float passed to a_2.g is the only per-preset input besides the two literal matrices.
         */
        fun createWarm(): ColorFilter {
            val finalMatrix = a_2.g(0.3f)
            // Each row gives one output channel as a*R + b*G + c*B + d*A + e, with e in the 0–255
            // component range, and the last row leaves alpha unchanged. A grey of 100 becomes R
            // 160 (1.2*100+40), G 120 and B 90.
            val warmMatrix = ColorMatrix(floatArrayOf(
                1.2f, 0f, 0f, 0f, 40f,
                0f, 1f, 0f, 0f, 20f,
                0f, 0f, 0.8f, 0f, 10f,
                0f, 0f, 0f, 1f, 0f
            ))
            // postConcat multiplies in place so the tint acts after whatever finalMatrix already
            // does, and preConcat would reverse that order.
            finalMatrix.postConcat(warmMatrix)
            // The second matrix maps 100 to 1.1*100-10 = 100, and the same finalMatrix object goes
            // in as both first and third argument.
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                1.1f, 0f, 0f, 0f, -10f,
                0f, 1.1f, 0f, 0f, -10f,
                0f, 0f, 1.1f, 0f, -10f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * The tint maps a grey of 100 to R 170, G 80, B 140, so red gets the largest gain and
         * green is cut.
         */
        fun createCool(): ColorFilter {
            val finalMatrix = a_2.g(0.7f)
            val coolMatrix = ColorMatrix(floatArrayOf(
                1.3f, 0f, 0f, 0f, 40f,
                0f, 0.9f, 0f, 0f, -10f,
                0f, 0f, 1.2f, 0f, 20f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(coolMatrix)
            // The second matrix keeps unit gains and only adds 30 to each colour channel.
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                1f, 0f, 0f, 0f, 30f,
                0f, 1f, 0f, 0f, 30f,
                0f, 0f, 1f, 0f, 30f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * The tint maps 100 to R 50 (0.7*100-20), G 80 and B 200 (1.5*100+50).
         */
        fun createFade(): ColorFilter {
            val finalMatrix = a_2.g(0.5f)
            val fadeMatrix = ColorMatrix(floatArrayOf(
                0.7f, 0f, 0f, 0f, -20f,
                0f, 0.9f, 0f, 0f, -10f,
                0f, 0f, 1.5f, 0f, 50f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(fadeMatrix)
            // The second matrix applies 1.2x-15, so 100 maps to 105.
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                1.2f, 0f, 0f, 0f, -15f,
                0f, 1.2f, 0f, 0f, -15f,
                0f, 0f, 1.2f, 0f, -15f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * The tint maps 100 to R 160, G 130, B 60.
         */
        fun createVivid(): ColorFilter {
            val finalMatrix = a_2.g(0.4f)
            val vividMatrix = ColorMatrix(floatArrayOf(
                1.3f, 0f, 0f, 0f, 30f,
                0f, 1.1f, 0f, 0f, 20f,
                0f, 0f, 0.7f, 0f, -10f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(vividMatrix)
            // The second matrix applies 0.9x-20, so 100 maps to 70.
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                0.9f, 0f, 0f, 0f, -20f,
                0f, 0.9f, 0f, 0f, -20f,
                0f, 0f, 0.9f, 0f, -20f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * The tint maps 100 to R 160, G 140, B 130, and the second matrix (1.3x-30) maps 100 back
         * to 100.
         */
        fun createBright(): ColorFilter {
            val finalMatrix = a_2.g(1f)
            val brightMatrix = ColorMatrix(floatArrayOf(
                1.4f, 0f, 0f, 0f, 20f,
                0f, 1.3f, 0f, 0f, 10f,
                0f, 0f, 1.2f, 0f, 10f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(brightMatrix)
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                1.3f, 0f, 0f, 0f, -30f,
                0f, 1.3f, 0f, 0f, -30f,
                0f, 0f, 1.3f, 0f, -30f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * The tint maps 100 to R 160, G 140, B 120, and the second matrix adds 20 per channel.
         */
        fun createSoft(): ColorFilter {
            val finalMatrix = a_2.g(0.6f)
            val softMatrix = ColorMatrix(floatArrayOf(
                1.2f, 0f, 0f, 0f, 40f,
                0f, 1.1f, 0f, 0f, 30f,
                0f, 0f, 1f, 0f, 20f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(softMatrix)
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                1f, 0f, 0f, 0f, 20f,
                0f, 1f, 0f, 0f, 20f,
                0f, 0f, 1f, 0f, 20f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * The tint maps 100 to R 50, G 180, B 70, boosting green over the other two channels.
         */
        fun createMuted(): ColorFilter {
            val finalMatrix = a_2.g(0.5f)
            val mutedMatrix = ColorMatrix(floatArrayOf(
                0.7f, 0f, 0f, 0f, -20f,
                0f, 1.4f, 0f, 0f, 40f,
                0f, 0f, 0.8f, 0f, -10f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(mutedMatrix)
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                1.1f, 0f, 0f, 0f, -10f,
                0f, 1.1f, 0f, 0f, -10f,
                0f, 0f, 1.1f, 0f, -10f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * The tint maps 100 to R 200, G 150, B 40, the widest red–blue spread of the presets.
         */
        fun createContrast(): ColorFilter {
            val finalMatrix = a_2.g(0.7f)
            val contrastMatrix = ColorMatrix(floatArrayOf(
                1.5f, 0f, 0f, 0f, 50f,
                0f, 1.2f, 0f, 0f, 30f,
                0f, 0f, 0.6f, 0f, -20f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(contrastMatrix)
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                1f, 0f, 0f, 0f, 10f,
                0f, 1f, 0f, 0f, 10f,
                0f, 0f, 1f, 0f, 10f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * naturalMatrix is the identity, so the postConcat leaves finalMatrix unchanged. Only
         * a_2.g(0.2) and the 0.9x-20 second matrix shape this preset.
         */
        fun createNatural(): ColorFilter {
            val finalMatrix = a_2.g(0.2f)
            val naturalMatrix = ColorMatrix(floatArrayOf(
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(naturalMatrix)
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                0.9f, 0f, 0f, 0f, -20f,
                0f, 0.9f, 0f, 0f, -20f,
                0f, 0f, 0.9f, 0f, -20f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }

        /**
         * The tint maps 100 to R 50, G 160, B 180.
         */
        fun createDusk(): ColorFilter {
            val finalMatrix = a_2.g(0.6f)
            val duskMatrix = ColorMatrix(floatArrayOf(
                0.7f, 0f, 0f, 0f, -20f,
                0f, 1.3f, 0f, 0f, 30f,
                0f, 0f, 1.4f, 0f, 40f,
                0f, 0f, 0f, 1f, 0f
            ))
            finalMatrix.postConcat(duskMatrix)
            return a_2.h(finalMatrix, ColorMatrix(floatArrayOf(
                1.2f, 0f, 0f, 0f, -15f,
                0f, 1.2f, 0f, 0f, -15f,
                0f, 0f, 1.2f, 0f, -15f,
                0f, 0f, 0f, 1f, 0f
            )), finalMatrix)
        }
    }
}
