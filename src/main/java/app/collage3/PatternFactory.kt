/*
 * Chooses a measurer and a matching layouter from an index and a PatternKind, and returns them
 * together in a PatternPair. The work happens in create: an outer when on the index picks a branch
 * from 1 to 25, and an inner when on the kind builds the pair from a number or from a list of
 * counts plus a second argument. Any index or kind without an entry ends in createDefault or in a
 * repeat of that index's A entry. The object keeps no state, so the two methods can be called in
 * any order, and each call evaluates its constructor expressions again. Every entry uses one of
 * four fixed pairings: ChildMeasurer with ChildLayouter, CollageMeasurer with PhotoLayoutFunction,
 * LayoutMeasurer with CollageLayouter, or GridMeasurer with GridLayouter.
 */
package app.collage3

import app.collage.ChildLayouter
import app.collage.ChildMeasurer
import app.collage.CollageLayouter
import app.collage.CollageMeasurer
import app.collage.GridLayouter
import app.collage.GridMeasurer
import app.collage.LayoutMeasurer
import app.collage.PhotoLayoutFunction
import app.pattern.PatternKind

object PatternFactory {

    /**
     * Builds the fallback pair, ChildMeasurer(4) with ChildLayouter(4). create returns it for
     * every index outside 1 through 25. It also returns it for a kind with no case under index 5
     * or under indexes 9 to 25. ChildMeasurer entries inside create use only 0 to 3, all under
     * index 1, so the value 4 is used only here.
     */
    @JvmStatic
    fun createDefault(): PatternPair {
        // The measurer comes first and the layouter second, the same order as every entry in
        // create. Both halves receive the same number, 4. If you edit one argument, edit the
        // other, or the pair will be built from two different values.
        return PatternPair(
            ChildMeasurer(4),
            ChildLayouter(4)
        )
    }

    /**
     * Picks a pair with a two-level when: the outer one switches on index and the inner one on
     * type. There is no range check beforehand, so 0, negative numbers and anything above 25 fall
     * to the outer else and get createDefault. Each inner when has its own else. Under indexes 1
     * to 4 and 6 to 8 that else repeats the index's A entry, and under 5 and 9 to 25 it calls
     * createDefault. For example, create(3, PatternKind.K) has no K case, so it returns the grid
     * pair built from [1, 1, 1] with 0, the same pair as A.
     */
    @JvmStatic
    fun create(index: Int, type: PatternKind): PatternPair {

        // In every Grid entry the first argument is a list of counts, and those counts add up to
        // the index. For example, under 5 the list [1,
        // 2, 2] gives 1 + 2 + 2 = 5. The same list and the same second argument go to both
        // GridMeasurer and GridLayouter, so change them together when editing an entry.
        return when (index) {
            // Index 1 uses only two pairings: CollageMeasurer with PhotoLayoutFunction (kinds A,
            // C, D, G, H and I) and ChildMeasurer with ChildLayouter (kinds B, E, F and J). No
            // grid entry appears under this index.
            1 -> {
                // Kinds A through J have cases. Any other kind goes to the else below, which
                // builds the same CollageMeasurer(28) and PhotoLayoutFunction(27) pair as A.
                when (type) {
                    // CollageMeasurer is paired with PhotoLayoutFunction, not with
                    // CollageLayouter; CollageLayouter only ever goes with LayoutMeasurer. Leaving
                    // out the else branches that copy an A entry, each value from 0 to 29 is
                    // passed to CollageMeasurer in exactly one entry of the table, and each value
                    // from 0 to 29 likewise to PhotoLayoutFunction.
                    PatternKind.A -> PatternPair(
                        CollageMeasurer(28),
                        PhotoLayoutFunction(27)
                    )
                    // ChildMeasurer and ChildLayouter receive the same number in every entry of
                    // this file. Here it is 3, and E, F and J below use 2, 0 and 1.
                    PatternKind.B -> PatternPair(
                        ChildMeasurer(3),
                        ChildLayouter(3)
                    )
                    PatternKind.C -> PatternPair(
                        CollageMeasurer(29),
                        PhotoLayoutFunction(28)
                    )
                    PatternKind.D -> PatternPair(
                        CollageMeasurer(26),
                        PhotoLayoutFunction(25)
                    )
                    // E is one of the four ChildMeasurer entries in this branch. Together with B,
                    // F and J it uses the values 0 to 3, leaving 4 to createDefault.
                    PatternKind.E -> PatternPair(
                        ChildMeasurer(2),
                        ChildLayouter(2)
                    )
                    PatternKind.F -> PatternPair(
                        ChildMeasurer(0),
                        ChildLayouter(0)
                    )
                    PatternKind.G -> PatternPair(
                        CollageMeasurer(27),
                        PhotoLayoutFunction(26)
                    )
                    PatternKind.H -> PatternPair(
                        CollageMeasurer(25),
                        PhotoLayoutFunction(24)
                    )
                    PatternKind.I -> PatternPair(
                        CollageMeasurer(24),
                        PhotoLayoutFunction(29)
                    )
                    PatternKind.J -> PatternPair(
                        ChildMeasurer(1),
                        ChildLayouter(1)
                    )
                    else -> PatternPair(
                        CollageMeasurer(28),
                        PhotoLayoutFunction(27)
                    )
                }
            }
            // Every entry under index 2 pairs LayoutMeasurer with CollageLayouter. This is the
            // longest branch, with fifteen kinds from A through O. The measurer arguments here
            // cover 7 to 21 once each, and so do the layouter arguments, but the same number is
            // not always on both sides of one entry.
            2 -> {
               // Any kind without a case here takes the else below, which repeats A's pair of
               // LayoutMeasurer(12) and CollageLayouter(11).
               when (type) {
                    // Across indexes 2, 3 and 23 to 25, each value from 0 to 29 is passed to
                    // LayoutMeasurer in exactly one entry, leaving out the else copies, and the
                    // same holds for CollageLayouter. A passes 12 to the measurer and 11 to the
                    // layouter.
                    PatternKind.A -> PatternPair(
                        LayoutMeasurer(12),
                        CollageLayouter(11)
                    )
                    PatternKind.B -> PatternPair(
                        LayoutMeasurer(10),
                        CollageLayouter(9)
                    )
                    PatternKind.C -> PatternPair(
                        LayoutMeasurer(15),
                        CollageLayouter(15)
                    )
                    PatternKind.D -> PatternPair(
                        LayoutMeasurer(17),
                        CollageLayouter(17)
                    )
                    PatternKind.E -> PatternPair(
                        LayoutMeasurer(21),
                        CollageLayouter(21)
                    )
                    PatternKind.F -> PatternPair(
                        LayoutMeasurer(16),
                        CollageLayouter(16)
                    )
                    PatternKind.G -> PatternPair(
                        LayoutMeasurer(14),
                        CollageLayouter(14)
                    )
                    PatternKind.H -> PatternPair(
                        LayoutMeasurer(18),
                        CollageLayouter(18)
                    )
                    PatternKind.I -> PatternPair(
                        LayoutMeasurer(8),
                        CollageLayouter(7)
                    )
                    // J passes 20 to both sides, and C, D, E, F, G, H, M and O likewise pass one
                    // shared number each. Only A, B, I, K, L and N use different measurer and
                    // layouter values.
                    PatternKind.J -> PatternPair(
                        LayoutMeasurer(20),
                        CollageLayouter(20)
                    )
                    PatternKind.K -> PatternPair(
                        LayoutMeasurer(11),
                        CollageLayouter(10)
                    )
                    PatternKind.L -> PatternPair(
                        LayoutMeasurer(7),
                        CollageLayouter(12)
                    )
                    PatternKind.M -> PatternPair(
                        LayoutMeasurer(13),
                        CollageLayouter(13)
                    )
                    PatternKind.N -> PatternPair(
                        LayoutMeasurer(9),
                        CollageLayouter(8)
                    )
                    PatternKind.O -> PatternPair(
                        LayoutMeasurer(19),
                        CollageLayouter(19)
                    )
                    else -> PatternPair(
                        LayoutMeasurer(12),
                        CollageLayouter(11)
                    )
                }
            }
            // Index 3 mixes all three multi-type pairings. A is a grid. B is the only
            // CollageMeasurer/PhotoLayoutFunction entry outside indexes 1, 4, 5, 7 and 8. C to J
            // use LayoutMeasurer and CollageLayouter, with arguments 22 to 29 on each side.
            3 -> {
                when (type) {
                    // The counts 1 + 1 + 1 make 3 and the second argument is 0. The else of this
                    // branch builds the same grid pair, so every kind without a case here also
                    // gets it.
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(1, 1, 1), 0),
                        GridLayouter(listOf(1, 1, 1), 0)
                    )
                    // B is the only entry in the table that passes 0 to CollageMeasurer and to
                    // PhotoLayoutFunction.
                    PatternKind.B -> PatternPair(
                        CollageMeasurer(0),
                        PhotoLayoutFunction(0)
                    )
                    PatternKind.C -> PatternPair(
                        LayoutMeasurer(26),
                        CollageLayouter(25)
                    )
                    PatternKind.D -> PatternPair(
                        LayoutMeasurer(23),
                        CollageLayouter(22)
                    )
                    // E, F and J pass one shared number to both sides: 27, 29 and 28.
                    PatternKind.E -> PatternPair(
                        LayoutMeasurer(27),
                        CollageLayouter(27)
                    )
                    PatternKind.F -> PatternPair(
                        LayoutMeasurer(29),
                        CollageLayouter(29)
                    )
                    PatternKind.G -> PatternPair(
                        LayoutMeasurer(24),
                        CollageLayouter(23)
                    )
                    PatternKind.H -> PatternPair(
                        LayoutMeasurer(25),
                        CollageLayouter(24)
                    )
                    PatternKind.I -> PatternPair(
                        LayoutMeasurer(22),
                        CollageLayouter(26)
                    )
                    PatternKind.J -> PatternPair(
                        LayoutMeasurer(28),
                        CollageLayouter(28)
                    )
                    else -> PatternPair(
                        GridMeasurer(listOf(1, 1, 1), 0),
                        GridLayouter(listOf(1, 1, 1), 0)
                    )
                }
            }
            4 -> {
                // Kinds after L, or any kind without a case, reach the else, which repeats A's
                // CollageMeasurer(7) with PhotoLayoutFunction(7).
                when (type) {
                    PatternKind.A -> PatternPair(
                        CollageMeasurer(7),
                        PhotoLayoutFunction(7)
                    )
                    PatternKind.B -> PatternPair(
                        CollageMeasurer(3),
                        PhotoLayoutFunction(2)
                    )
                    // C passes 1 to the measurer and 5 to the layouter, while E below passes 2 and
                    // 1. The layouter number cannot be found from the measurer number by a single
                    // rule.
                    PatternKind.C -> PatternPair(
                        CollageMeasurer(1),
                        PhotoLayoutFunction(5)
                    )
                    // D, A, J and L pass equal numbers to both sides: 6, 7, 9 and 8. B, E, F and K
                    // pass a measurer argument one above the layouter argument, for example 3 and
                    // 2 in B.
                    PatternKind.D -> PatternPair(
                        CollageMeasurer(6),
                        PhotoLayoutFunction(6)
                    )
                    PatternKind.E -> PatternPair(
                        CollageMeasurer(2),
                        PhotoLayoutFunction(1)
                    )
                    PatternKind.F -> PatternPair(
                        CollageMeasurer(4),
                        PhotoLayoutFunction(3)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(1, 1, 2), 1),
                        GridLayouter(listOf(1, 1, 2), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(1, 2, 1), 1),
                        GridLayouter(listOf(1, 2, 1), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(2, 1, 1), 1),
                        GridLayouter(listOf(2, 1, 1), 1)
                    )
                    PatternKind.J -> PatternPair(
                        CollageMeasurer(9),
                        PhotoLayoutFunction(9)
                    )
                    PatternKind.K -> PatternPair(
                        CollageMeasurer(5),
                        PhotoLayoutFunction(4)
                    )
                    PatternKind.L -> PatternPair(
                        CollageMeasurer(8),
                        PhotoLayoutFunction(8)
                    )
                    else -> PatternPair(
                        CollageMeasurer(7),
                        PhotoLayoutFunction(7)
                    )
                }
            }
            // A, B and C pass 12, 11 and 10 to both CollageMeasurer and PhotoLayoutFunction. D to
            // J are grids. Unlike indexes 1 to 4, a kind with no case here goes to createDefault
            // instead of repeating A.
            5 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        CollageMeasurer(12),
                        PhotoLayoutFunction(12)
                    )
                    PatternKind.B -> PatternPair(
                        CollageMeasurer(11),
                        PhotoLayoutFunction(11)
                    )
                    PatternKind.C -> PatternPair(
                        CollageMeasurer(10),
                        PhotoLayoutFunction(10)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(1, 2, 2), 1),
                        GridLayouter(listOf(1, 2, 2), 1)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(2, 2, 1), 1),
                        GridLayouter(listOf(2, 2, 1), 1)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(1, 1, 3), 1),
                        GridLayouter(listOf(1, 1, 3), 1)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(1, 3, 1), 1),
                        GridLayouter(listOf(1, 3, 1), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(3, 1, 1), 1),
                        GridLayouter(listOf(3, 1, 1), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(2, 1, 2), 0),
                        GridLayouter(listOf(2, 1, 2), 0)
                    )
                    // J repeats D's list [1, 2, 2] but passes 0 where D passes 1. The measurer and
                    // layouter therefore get the same counts with a different second argument.
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(1, 2, 2), 0),
                        GridLayouter(listOf(1, 2, 2), 0)
                    )
                    else -> {
                        // The fallback pair ChildMeasurer(4)/ChildLayouter(4) appears under this
                        // index only through this else.
                        createDefault()
                    }
                }
            }
            6 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(3, 1, 2), 0),
                        GridLayouter(listOf(3, 1, 2), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(1, 3, 2), 0),
                        GridLayouter(listOf(1, 3, 2), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(1, 2, 3), 0),
                        GridLayouter(listOf(1, 2, 3), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(3, 2, 1), 0),
                        GridLayouter(listOf(3, 2, 1), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(2, 3, 1), 0),
                        GridLayouter(listOf(2, 3, 1), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(2, 2, 2), 0),
                        GridLayouter(listOf(2, 2, 2), 0)
                    )
                    // G is the only list in the table with just two counts, 3 + 3 = 6. As with
                    // every grid entry, the measurer and the layouter get the same list.
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(3, 3), 0),
                        GridLayouter(listOf(3, 3), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(3, 1, 2), 1),
                        GridLayouter(listOf(3, 1, 2), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(1, 3, 2), 1),
                        GridLayouter(listOf(1, 3, 2), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(1, 2, 3), 1),
                        GridLayouter(listOf(1, 2, 3), 1)
                    )
                    else -> PatternPair(
                        GridMeasurer(listOf(3, 1, 2), 0),
                        GridLayouter(listOf(3, 1, 2), 0)
                    )
                }
            }
            7 -> {
                // Any kind without a case falls to the else, which repeats A's pair built from 21.
                when (type) {
                    PatternKind.A -> PatternPair(
                        CollageMeasurer(21),
                        PhotoLayoutFunction(21)
                    )
                    PatternKind.B -> PatternPair(
                        CollageMeasurer(14),
                        PhotoLayoutFunction(13)
                    )
                    PatternKind.C -> PatternPair(
                        CollageMeasurer(18),
                        PhotoLayoutFunction(17)
                    )
                    PatternKind.D -> PatternPair(
                        CollageMeasurer(17),
                        PhotoLayoutFunction(16)
                    )
                    PatternKind.E -> PatternPair(
                        CollageMeasurer(13),
                        PhotoLayoutFunction(18)
                    )
                    PatternKind.F -> PatternPair(
                        CollageMeasurer(16),
                        PhotoLayoutFunction(15)
                    )
                    PatternKind.G -> PatternPair(
                        CollageMeasurer(22),
                        PhotoLayoutFunction(22)
                    )
                    PatternKind.H -> PatternPair(
                        CollageMeasurer(20),
                        PhotoLayoutFunction(20)
                    )
                    PatternKind.I -> PatternPair(
                        CollageMeasurer(19),
                        PhotoLayoutFunction(19)
                    )
                    PatternKind.J -> PatternPair(
                        CollageMeasurer(15),
                        PhotoLayoutFunction(14)
                    )
                    else -> PatternPair(
                        CollageMeasurer(21),
                        PhotoLayoutFunction(21)
                    )
                }
            }
            // A is the only entry here that is not a grid, and the else repeats it. B to G pass 1
            // and list the orderings of 3, 3, 2 and of 2, 2, 4. H to J pass 0. H is the only
            // four-count list under this index, 2 + 2 + 2 + 2 = 8.
            8 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        CollageMeasurer(23),
                        PhotoLayoutFunction(23)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(3, 2, 3), 1),
                        GridLayouter(listOf(3, 2, 3), 1)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(3, 3, 2), 1),
                        GridLayouter(listOf(3, 3, 2), 1)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(2, 3, 3), 1),
                        GridLayouter(listOf(2, 3, 3), 1)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(2, 2, 4), 1),
                        GridLayouter(listOf(2, 2, 4), 1)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(2, 4, 2), 1),
                        GridLayouter(listOf(2, 4, 2), 1)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(4, 2, 2), 1),
                        GridLayouter(listOf(4, 2, 2), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(2, 2, 2, 2), 0),
                        GridLayouter(listOf(2, 2, 2, 2), 0)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(3, 2, 3), 0),
                        GridLayouter(listOf(3, 2, 3), 0)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(3, 3, 2), 0),
                        GridLayouter(listOf(3, 3, 2), 0)
                    )
                    else -> PatternPair(
                        CollageMeasurer(23),
                        PhotoLayoutFunction(23)
                    )
                }

            }
            // A to D pass 0. A, B and C place a single 1 before, between or after two 4s, and D is
            // the even 3 + 3 + 3 = 9. E to J pass 1 and together use all six orderings of 4, 3 and
            // 2.
            9 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(1, 4, 4), 0),
                        GridLayouter(listOf(1, 4, 4), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(4, 1, 4), 0),
                        GridLayouter(listOf(4, 1, 4), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(4, 4, 1), 0),
                        GridLayouter(listOf(4, 4, 1), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(3, 3, 3), 0),
                        GridLayouter(listOf(3, 3, 3), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(4, 3, 2), 1),
                        GridLayouter(listOf(4, 3, 2), 1)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(4, 2, 3), 1),
                        GridLayouter(listOf(4, 2, 3), 1)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(2, 4, 3), 1),
                        GridLayouter(listOf(2, 4, 3), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(3, 4, 2), 1),
                        GridLayouter(listOf(3, 4, 2), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(3, 2, 4), 1),
                        GridLayouter(listOf(3, 2, 4), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(2, 3, 4), 1),
                        GridLayouter(listOf(2, 3, 4), 1)
                    )
                    else -> {
                        // Like index 5 and every later index, a kind without a case here falls
                        // back to createDefault rather than to A's grid.
                        createDefault()
                    }
                }
            }
            // Every entry under index 10 passes 0. A to F have three counts, using all orderings
            // of 2, 4, 4 and of 4, 3, 3. G to J have four counts made of two 3s and two 2s.
            10 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(2, 4, 4), 0),
                        GridLayouter(listOf(2, 4, 4), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(4, 2, 4), 0),
                        GridLayouter(listOf(4, 2, 4), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(4, 4, 2), 0),
                        GridLayouter(listOf(4, 4, 2), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(4, 3, 3), 0),
                        GridLayouter(listOf(4, 3, 3), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(3, 4, 3), 0),
                        GridLayouter(listOf(3, 4, 3), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(3, 3, 4), 0),
                        GridLayouter(listOf(3, 3, 4), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(3, 2, 2, 3), 0),
                        GridLayouter(listOf(3, 2, 2, 3), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(3, 3, 2, 2), 0),
                        GridLayouter(listOf(3, 3, 2, 2), 0)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(3, 2, 3, 2), 0),
                        GridLayouter(listOf(3, 2, 3, 2), 0)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(2, 3, 3, 2), 0),
                        GridLayouter(listOf(2, 3, 3, 2), 0)
                    )
                    else -> {
                        createDefault()
                    }
                }

            }
            11 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(4, 4, 3), 0),
                        GridLayouter(listOf(4, 4, 3), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(4, 3, 4), 0),
                    GridLayouter(listOf(4, 3, 4), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(2, 4, 3, 2), 0),
                    GridLayouter(listOf(2, 4, 3, 2), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(3, 3,3 , 2), 0),
                    GridLayouter(listOf(3, 3,3 , 2), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(3, 3, 2, 3), 0),
                    GridLayouter(listOf(3, 3, 2, 3), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(3, 2 , 3, 3), 0),
                    GridLayouter(listOf(3, 2 , 3, 3), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(2, 3 , 3, 3), 0),
                    GridLayouter(listOf(2, 3 , 3, 3), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(4 ,3,2, 2), 0),
                    GridLayouter(listOf(4 ,3,2, 2), 0)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(4 ,2,3, 2), 0),
                    GridLayouter(listOf(4 ,2,3, 2), 0)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(2, 4,3, 2), 0),
                    GridLayouter(listOf(2, 4,3, 2), 0)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            // A, B and C are the three rotations of 3, 4 and 5, each passing 0. D to F and H to J
            // have four counts, for example E's 2 + 4 + 4 + 2 = 12.
            12 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(4, 5, 3), 0),
                        GridLayouter(listOf(4, 5, 3), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(3, 4, 5), 0),
                        GridLayouter(listOf(3, 4, 5), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(5, 3, 4), 0),
                        GridLayouter(listOf(5, 3, 4), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(3, 3, 3, 3), 0),
                        GridLayouter(listOf(3, 3, 3, 3), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(2, 4, 4, 2), 0),
                        GridLayouter(listOf(2, 4, 4, 2), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(4, 2, 2, 4), 0),
                        GridLayouter(listOf(4, 2, 2, 4), 0)
                    )
                    // G uses the ordering 3, 5, 4 and is the only entry under index 12 that passes
                    // 1 as the second argument.
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(3, 5, 4), 1),
                        GridLayouter(listOf(3, 5, 4), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(3, 4, 2, 3), 0),
                        GridLayouter(listOf(3, 4, 2, 3), 0)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(3, 2, 4, 3), 0),
                        GridLayouter(listOf(3, 2, 4, 3), 0)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(3, 2, 3, 4), 0),
                        GridLayouter(listOf(3, 2, 3, 4), 0)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            13 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4), 0),
                        GridLayouter(listOf(5, 4, 4), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(4, 5, 4), 0),
                        GridLayouter(listOf(4, 5, 4), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(4, 4, 5), 0),
                        GridLayouter(listOf(4, 4, 5), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(3, 4, 4, 2), 0),
                        GridLayouter(listOf(3, 4, 4, 2), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(4, 4, 4, 1), 0),
                        GridLayouter(listOf(4, 4, 4, 1), 0)
                    )
                    // F and G have five counts with a 1 in the middle, for example 2 + 4 + 1 + 4 +
                    // 2 = 13. Neither list appears with 1.
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(2, 4, 1, 4, 2), 0),
                        GridLayouter(listOf(2, 4, 1, 4, 2), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(2, 3, 1, 4, 3), 0),
                        GridLayouter(listOf(2, 3, 1, 4, 3), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4), 1),
                        GridLayouter(listOf(5, 4, 4), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(4, 5, 4), 1),
                        GridLayouter(listOf(4, 5, 4), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(4, 4, 5), 1),
                        GridLayouter(listOf(4, 4, 5), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            // Four lists appear twice under index 14, once with 0 and once with 1: [5, 5, 4] in A
            // and H, [3, 4, 4, 3] in D and B, [4, 4, 4, 2] in E and I, and [4, 5, 5] in C and J. F
            // and G have five counts, for example 2 + 4 + 2 + 4 + 2 = 14.
            14 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 5, 4), 0),
                        GridLayouter(listOf(5, 5, 4), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(3, 4, 4, 3), 1),
                        GridLayouter(listOf(3, 4, 4, 3), 1)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(4, 5, 5), 0),
                        GridLayouter(listOf(4, 5, 5), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(3, 4, 4, 3), 0),
                        GridLayouter(listOf(3, 4, 4, 3), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(4, 4, 4, 2), 0),
                        GridLayouter(listOf(4, 4, 4, 2), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(2, 4, 2, 4, 2), 0),
                        GridLayouter(listOf(2, 4, 2, 4, 2), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(2, 3, 2, 4, 3), 0),
                        GridLayouter(listOf(2, 3, 2, 4, 3), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5, 5, 4), 1),
                        GridLayouter(listOf(5, 5, 4), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(4, 4, 4, 2), 1),
                        GridLayouter(listOf(4, 4, 4, 2), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(4, 5,5), 1),
                        GridLayouter(listOf(4, 5,5), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            15 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5), 0),
                        GridLayouter(listOf(5, 5, 5), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(5, 6, 4), 0),
                        GridLayouter(listOf(5, 6, 4), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(4, 6, 5), 0),
                        GridLayouter(listOf(4, 6, 5), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(3, 5, 4, 3), 0),
                        GridLayouter(listOf(3, 5, 4, 3), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(4, 4, 4, 3), 0),
                        GridLayouter(listOf(4, 4, 4, 3), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(2, 4, 3, 4, 2), 0),
                        GridLayouter(listOf(2, 4, 3, 4, 2), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(2, 3, 3, 4, 3), 0),
                        GridLayouter(listOf(2, 3, 3, 4, 3), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(6, 5, 4), 1),
                        GridLayouter(listOf(6, 5, 4), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(5, 6, 4), 1),
                        GridLayouter(listOf(5, 6, 4), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(4, 5, 6), 1),
                        GridLayouter(listOf(4, 5, 6), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            16 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 1), 0),
                        GridLayouter(listOf(5, 5, 5, 1), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(5, 5, 4, 2), 0),
                        GridLayouter(listOf(5, 5, 4, 2), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4, 3), 0),
                        GridLayouter(listOf(5, 4, 4, 3), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(4, 4, 4, 4), 0),
                        GridLayouter(listOf(4, 4, 4, 4), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(5, 5, 3, 3), 0),
                        GridLayouter(listOf(5, 5, 3, 3), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(5, 4, 3, 4), 0),
                        GridLayouter(listOf(5, 4, 3, 4), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 1), 1),
                        GridLayouter(listOf(5, 5, 5, 1), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5, 5, 4, 2), 1),
                        GridLayouter(listOf(5, 5, 4, 2), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4, 3), 1),
                        GridLayouter(listOf(5, 4, 4, 3), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(5, 5,3,3), 1),
                        GridLayouter(listOf(5, 5,3,3), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            17 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 2), 0),
                        GridLayouter(listOf(5, 5, 5, 2), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(5, 5, 4, 3), 0),
                        GridLayouter(listOf(5, 5, 4, 3), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4, 4), 0),
                        GridLayouter(listOf(5, 4, 4, 4), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(5, 3, 4, 5), 0),
                        GridLayouter(listOf(5, 3, 4, 5), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(6, 5, 3, 3), 0),
                        GridLayouter(listOf(6, 5, 3, 3), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(6, 4, 3, 4), 0),
                        GridLayouter(listOf(6, 4, 3, 4), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 2), 1),
                        GridLayouter(listOf(5, 5, 5, 2), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5, 5, 4, 3), 1),
                        GridLayouter(listOf(5, 5, 4, 3), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4, 4), 1),
                        GridLayouter(listOf(5, 4, 4, 4), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(5, 4, 3, 5), 1),
                        GridLayouter(listOf(5, 4, 3, 5), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            18 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 3), 0),
                        GridLayouter(listOf(5, 5, 5, 3), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(5, 5, 4, 4), 0),
                        GridLayouter(listOf(5, 5, 4, 4), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(6, 5, 4, 3), 1),
                        GridLayouter(listOf(6, 5, 4, 3), 1)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4, 5), 0),
                        GridLayouter(listOf(5, 4, 4, 5), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(6, 5, 4, 3), 0),
                        GridLayouter(listOf(6, 5, 4, 3), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(6, 4, 4, 4), 0),
                        GridLayouter(listOf(6, 4, 4, 4), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 3), 1),
                        GridLayouter(listOf(5, 5, 5, 3), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5, 5, 4, 4), 1),
                        GridLayouter(listOf(5, 5, 4, 4), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(6, 4, 4, 4), 1),
                        GridLayouter(listOf(6, 4, 4, 4), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4, 5), 1),
                        GridLayouter(listOf(5, 4, 4, 5), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            // F to J give the lists of A to E, in the same order, with 1 in place of 0. Every list
            // except those of A and F has five counts, for example D's 1 + 4 + 4 + 5 + 5 = 19.
            19 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 4), 0),
                        GridLayouter(listOf(5, 5, 5, 4), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(3, 4, 4, 4,4), 0),
                        GridLayouter(listOf(3, 4, 4, 4,4), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(2, 3, 4, 5, 5), 0),
                        GridLayouter(listOf(2, 3, 4, 5, 5), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(1, 4, 4, 5,5), 0),
                        GridLayouter(listOf(1, 4, 4, 5,5), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(2,4, 4, 4,5), 0),
                        GridLayouter(listOf(2,4, 4, 4,5), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(5,5, 5, 4), 1),
                        GridLayouter(listOf(5,5, 5, 4), 1)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(3,4, 4, 4,4), 1),
                        GridLayouter(listOf(3,4, 4, 4,4), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(2,3, 4, 5,5), 1),
                        GridLayouter(listOf(2,3, 4, 5,5), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(1,4, 4, 5,5), 1),
                        GridLayouter(listOf(1,4, 4, 5,5), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(2,4, 4, 4,5), 1),
                        GridLayouter(listOf(2,4, 4, 4,5), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            20 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 5), 0),
                        GridLayouter(listOf(5, 5, 5, 5), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(4,5, 5, 6), 0),
                        GridLayouter(listOf(4,5, 5, 6), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(4,4, 6, 6), 0),
                        GridLayouter(listOf(4,4, 6, 6), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(2,4, 4, 5,5), 0),
                        GridLayouter(listOf(2,4, 4, 5,5), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(3, 4, 4, 4,5), 0),
                        GridLayouter(listOf(3, 4, 4, 4,5), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(5,4, 2, 4,5), 0),
                        GridLayouter(listOf(5,4, 2, 4,5), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(4,4, 3, 4,5), 0),
                        GridLayouter(listOf(4,4, 3, 4,5), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5,5, 5, 5), 1),
                        GridLayouter(listOf(5,5, 5, 5), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(4,5, 5, 6), 1),
                        GridLayouter(listOf(4,5, 5, 6), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(4,4, 6, 6), 1),
                        GridLayouter(listOf(4,4, 6, 6), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            // Several pairs of entries share a list and differ only in the second argument: A and
            // J, B and C, D and E, and F and H. The entry passing 1 does not always have the later
            // letter, since B passes 1 while C passes 0. I's 4 + 4 + 5 + 4 + 4 = 21 appears only
            // with 0.
            21 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(5, 5, 5, 6), 0),
                        GridLayouter(listOf(5, 5, 5, 6), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(4,5, 6, 6), 1),
                        GridLayouter(listOf(4,5, 6, 6), 1)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(4,5, 6, 6), 0),
                        GridLayouter(listOf(4,5, 6, 6), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(3,4, 4, 5,5), 1),
                        GridLayouter(listOf(3,4, 4, 5,5), 1)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(3, 4, 4, 5,5), 0),
                        GridLayouter(listOf(3, 4, 4, 5,5), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(5,4, 3, 4,5), 0),
                        GridLayouter(listOf(5,4, 3, 4,5), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(4,4, 3, 5,5), 0),
                        GridLayouter(listOf(4,4, 3, 5,5), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5,4, 3, 4,5), 1),
                        GridLayouter(listOf(5,4, 3, 4,5), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(4,4, 5, 4,4), 0),
                        GridLayouter(listOf(4,4, 5, 4,4), 0)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(5,5, 5, 6), 1),
                        GridLayouter(listOf(5,5, 5, 6), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            22 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        GridMeasurer(listOf(6, 5, 5, 6), 0),
                        GridLayouter(listOf(6, 5, 5, 6), 0)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(5,6, 5, 6), 0),
                        GridLayouter(listOf(5,6, 5, 6), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(5,5, 6, 6), 0),
                        GridLayouter(listOf(5,5, 6, 6), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(4,4, 4, 5,5), 0),
                        GridLayouter(listOf(4,4, 4, 5,5), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(3, 4, 5, 5,5), 0),
                        GridLayouter(listOf(3, 4, 5, 5,5), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(5,4, 4, 4,5), 0),
                        GridLayouter(listOf(5,4, 4, 4,5), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(4,5, 3, 5,5), 0),
                        GridLayouter(listOf(4,5, 3, 5,5), 0)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5,4, 4, 4,5), 1),
                        GridLayouter(listOf(5,4, 4, 4,5), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(3, 4, 5, 5,5), 1),
                        GridLayouter(listOf(3, 4, 5, 5,5), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(5,6, 5, 6), 1),
                        GridLayouter(listOf(5,6, 5, 6), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            23 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        LayoutMeasurer(0),
                        CollageLayouter(0)
                    )
                    PatternKind.B -> PatternPair(
                        LayoutMeasurer(2),
                        CollageLayouter(2)
                    )
                    PatternKind.C -> PatternPair(
                        LayoutMeasurer(1),
                        CollageLayouter(1)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(6,3,5, 3,6), 0),
                        GridLayouter(listOf(6,3,5, 3,6), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(5, 4, 5, 4,5), 0),
                        GridLayouter(listOf(5, 4, 5, 4,5), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(4,5, 5, 5,4), 1),
                        GridLayouter(listOf(4,5, 5, 5,4), 1)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(6,5, 5, 4,3), 1),
                        GridLayouter(listOf(6,5, 5, 4,3), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5,5, 5, 4,4), 1),
                        GridLayouter(listOf(5,5, 5, 4,4), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(6,3,5, 3,6), 1),
                        GridLayouter(listOf(6,3,5, 3,6), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(5, 4, 5, 4,5), 1),
                        GridLayouter(listOf(5, 4, 5, 4,5), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            24 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        LayoutMeasurer(5),
                        CollageLayouter(5)
                    )
                    PatternKind.B -> PatternPair(
                        LayoutMeasurer(4),
                        CollageLayouter(4)
                    )
                    PatternKind.C -> PatternPair(
                        LayoutMeasurer(3),
                        CollageLayouter(3)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(5,5,5,3,3,3), 0),
                        GridLayouter(listOf(5,5,5,3,3,3), 0)
                    )
                    PatternKind.E -> PatternPair(
                        GridMeasurer(listOf(6,6, 5, 3, 2, 2), 0),
                        GridLayouter(listOf(6,6, 5, 3, 2, 2), 0)
                    )
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(6, 6, 6,6), 0),
                        GridLayouter(listOf(6, 6, 6, 6), 0)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(5, 4, 4, 4,4,3), 1),
                        GridLayouter(listOf(5, 4, 4, 4,4,3), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5,5, 4, 4,3,3), 1),
                        GridLayouter(listOf(5,5, 4, 4,3,3), 1)
                    )
                    PatternKind.I -> PatternPair(
                        GridMeasurer(listOf(5,5,5,3,3,3), 1),
                        GridLayouter(listOf(5,5,5,3,3,3), 1)
                    )
                    PatternKind.J -> PatternPair(
                        GridMeasurer(listOf(6,6, 5, 3, 2, 2), 1),
                        GridLayouter(listOf(6,6, 5, 3, 2, 2), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            // Only A, B, C, D, F, G and H have cases here. E, I, J and any other kind reach the
            // else and get createDefault. A passes 6 to both sides, which completes the
            // LayoutMeasurer values 0 to 6 used across indexes 23 to 25.
            25 -> {
                when (type) {
                    PatternKind.A -> PatternPair(
                        LayoutMeasurer(6),
                        CollageLayouter(6)
                    )
                    PatternKind.B -> PatternPair(
                        GridMeasurer(listOf(5, 6, 3,6,5), 0),
                        GridLayouter(listOf(5, 6, 3,6,5), 0)
                    )
                    PatternKind.C -> PatternPair(
                        GridMeasurer(listOf(6, 4, 5,4,6), 0),
                        GridLayouter(listOf(6, 4, 5,4,6), 0)
                    )
                    PatternKind.D -> PatternPair(
                        GridMeasurer(listOf(5, 4, 3,4,4,5), 0),
                        GridLayouter(listOf(5, 4, 3,4,4,5), 0)
                    )
                    // F, G and H repeat the lists of B, C and D with 1 in place of 0. F's counts
                    // add up as 5 + 6 + 3 + 6 + 5 = 25.
                    PatternKind.F -> PatternPair(
                        GridMeasurer(listOf(5, 6, 3,6,5), 1),
                        GridLayouter(listOf(5, 6, 3,6,5), 1)
                    )
                    PatternKind.G -> PatternPair(
                        GridMeasurer(listOf(6, 4, 5,4,6), 1),
                        GridLayouter(listOf(6, 4, 5,4,6), 1)
                    )
                    PatternKind.H -> PatternPair(
                        GridMeasurer(listOf(5, 4, 3,4,4,5), 1),
                        GridLayouter(listOf(5, 4, 3,4,4,5), 1)
                    )
                    else -> {
                        createDefault()
                    }
                }
            }
            else -> {
                // Reached for every index other than 1 through 25, including 0, negatives and 26
                // or more. The kind is ignored, and the result is ChildMeasurer(4) with
                // ChildLayouter(4).
                createDefault()
            }
        }
    }



}
