package crop

/**
 * Aspect ratios of the ratio lists (width / height; 0 = the photo's own). The first six keep the
 * order the crop screen maps by ordinal, ORIGINAL is the "fit image" one.
 */
enum class RatioType(val ratio: Float) {
    RATIO_1_1(1f), RATIO_2_3(2f / 3), RATIO_3_4(3f / 4), RATIO_4_3(4f / 3), RATIO_9_16(9f / 16), RATIO_16_9(16f / 9),
    ORIGINAL(0f), FREE(0f), SQUARE(1f), SQUARE_1_1_2(1f / 1.12f), R4X3(4f / 3), R16X9(16f / 9), PIN_ITEM(2f / 3)
}
