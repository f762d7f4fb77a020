/*
 * Puts several unrelated two-argument operations behind one Function2. The constructor's kind
 * selects the operation, and target holds the captured receiver. Kinds 0, 5 and the default open
 * the photo detail screen for a tapped item, passing the adapter's current list, the item and its
 * position. Kind 0 starts that screen from the home activity. Kind 5 and the default launch it
 * through the favorite or gallery activity's launcher and also add the selected type. Kinds 1 and
 * 2 search a char sequence from a start index for the first of several chars or strings, returning
 * a BrushResult of index and match length, or null. Kind 3 always throws. Kind 4 completes a
 * CompletableDeferred. The remaining branches return Unit.
 */
package app.home

import android.content.Intent
import android.os.Parcelable
import com.v1.hdcamera.zoomcamera.procam.ui.favorite.FavoriteReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import functions.Function2
import kotlinx.coroutines.CompletableDeferred
import app.media.GalleryAdapter
import model.GalleryItem
import ranges.IntProgression
import ranges.IntRange
import support.BrushResult
import support.UnitValue
import textutil.StringExtensions
import textutil.StringRegionMatcher

class MultiActionFunction2(
    val target: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val sideEffect = UnitValue.unit
        when (kind) {
            0 -> {
                val permission = target as HomeReskin2Activity
                val item = first as GalleryItem
                val position = second as Int
                val intent = Intent(
                    permission,
                    ItemViewPhotoDetailReskin2Activity::class.java,
                )
                // Intent extras are looked up by exact key, so this key string must stay the same
                // as the one the detail screen reads. All three launching branches use "GALLERY"
                // as its value.
                val key = "POSITON_DETAIL"
                val typeFunction = "GALLERY"
                intent.putExtra(key, typeFunction)
                // The whole displayed list is copied so it can travel as a Parcelable list extra.
                // The detail screen receives the full list, not just the tapped item.
                val arrayList = ArrayList<Parcelable>(
                    (permission.homeAdapterLazy.value as ItemListAdapter).differ.currentList,
                )
                intent.putParcelableArrayListExtra("LIST_ITEM", arrayList)
                intent.putExtra("MEDIA_ITEM_DETAIL", item)
                // The position is the caller's second argument as given. It is not checked against
                // LIST_ITEM here.
                intent.putExtra("ITEM_POSITION", position)
                permission.startActivity(intent)
            }

            1 -> {
                // Position of the first of the given chars at or after the start index, paired with its length 1
                val chars = target as CharArray
                val receiver = first as CharSequence
                val startIndex = second as Int
                var pair: BrushResult? = null
                val result = StringExtensions.indexOfAny(receiver, chars, startIndex, false)
                // Any negative result leaves the pair null, so a miss returns null rather than a
                // BrushResult.
                if (result >= 0) {
                    pair = BrushResult(result, 1)
                }
                return pair
            }

            2 -> {
                // Position of the first of the given strings at or after the start index, paired with its length
                val list = target as List<String>
                val receiver = first as CharSequence
                val targetStart = second as Int
                var target: BrushResult? = null
                // With exactly one string, the search goes to StringExtensions.indexOf. The
                // BrushResult briefly holds the string itself, which is replaced by its length
                // after this branch.
                if (list.size == 1) {
                    val last = list.size

                    if (last == 0) {
                        throw NoSuchElementException("List is empty.")
                    }
                    if (last != 1) {
                        throw IllegalArgumentException("List has more than one element.")
                    }

                    val lastIndex = list[0]
                    val v = StringExtensions.indexOf(receiver, lastIndex, targetStart, false, 4)
                    if (v >= 0) {
                        target = BrushResult(v, lastIndex)
                    }
                } else {
                    // With zero or several strings, each position is tried in order from
                    // max(start, 0). At each position the first list entry that matches wins, so
                    // earlier entries take priority at the same position. For example, ["ab","a"]
                    // in "xab" from 0 matches "ab" at 1 and gives BrushResult(1, 2). An empty list
                    // never matches, so the result is null.
                    val currentIndex: IntProgression =
                        IntRange(
                            java.lang.Math.max(targetStart, 0),
                            receiver.length,
                        )
                    // A String receiver is matched with StringRegionMatcher.regionMatches. Any
                    // other CharSequence is matched with StringExtensions.regionMatchesImpl, which
                    // takes the same values in a different order.
                    val value = receiver is String
                    val lastIndex = currentIndex.step
                    val last: Int = currentIndex.last

                    val valueItr = currentIndex.first
                    if (value) {
                        // This guard skips the loop when the range is empty for its step
                        // direction, for example a start index past the receiver's length with a
                        // positive step.
                        if (lastIndex > 0 && valueItr <= last || lastIndex < 0 && last <= valueItr) {
                            var currentIndex2 = valueItr
                            while (true) {
                                val find: String? = list.firstOrNull {
                                    StringRegionMatcher.regionMatches(
                                        it,
                                        0,
                                        false,
                                        receiver as String,
                                        currentIndex2,
                                        it.length,
                                    )
                                }
                                if (find != null) {
                                    target = BrushResult(currentIndex2, find)
                                    break
                                }
                                // last is compared before stepping, so the final position is still
                                // tried and the loop stops exactly at the range end.
                                if (currentIndex2 == last) break
                                currentIndex2 += lastIndex
                            }
                        }
                    } else if (lastIndex > 0 && valueItr <= last || lastIndex < 0 && last <= valueItr) {
                        var valueItr2 = valueItr
                        while (true) {
                            val stringExtensionsResult: String? =
                                list.firstOrNull { item: String ->
                                    StringExtensions.regionMatchesImpl(item, 0, receiver, valueItr2, item.length, false)
                                }
                            if (stringExtensionsResult != null) {
                                target = BrushResult(valueItr2, stringExtensionsResult)
                                break
                            }
                            if (valueItr2 == last) break
                            valueItr2 += lastIndex
                        }
                    }
                }

                if (target != null) {
                    // Replacing the matched string with its length gives both search kinds the
                    // same index-and-length shape. For example, "ab" found at 3 becomes
                    // BrushResult(3, 2).
                    target = BrushResult(target.first, (target.second as String).length)
                }
                return target
            }

            3 -> {
                // kotlinx's SafeCollector context check: library-internal, so not reachable from here.
                throw UnsupportedOperationException("SafeCollector context check")
            }

            4 -> {
                // CompletionStage.asDeferred's completion: the value, or the error's cause.
                val deferred = target as CompletableDeferred<Any?>
                val error = second as Throwable?
                return if (error == null) deferred.complete(first)
                else deferred.completeExceptionally((error as? java.util.concurrent.CompletionException)?.cause ?: error)
            }

            5 -> {
                val permission = target as FavoriteReskin2Activity
                val item = first as GalleryItem
                val position = second as Int
                val intent = Intent(
                    permission,
                    ItemViewPhotoDetailReskin2Activity::class.java,
                )
                val key = "POSITON_DETAIL"
                val typeFunction = "GALLERY"
                intent.putExtra(key, typeFunction)
                val arrayList = ArrayList<Parcelable>(
                    (permission.adapter as GalleryAdapter).differ.currentList.map { it as Parcelable },
                )
                intent.putParcelableArrayListExtra("LIST_ITEM", arrayList)
                intent.putExtra("MEDIA_ITEM_DETAIL", item)
                intent.putExtra("ITEM_POSITION", position)
                // Unlike kind 0, this branch adds TYPE_CAMERA_GALLERY from the activity's
                // selectedType. It starts the detail screen through the activity's launcher rather
                // than startActivity.
                intent.putExtra("TYPE_CAMERA_GALLERY", permission.selectedType)
                permission.detailLauncherFavoriteReskin2.launch(intent)
            }

            else -> {
                // Every kind not matched above lands here. It mirrors kind 5, but for the gallery
                // activity and its own launcher.
                val permission = target as GalleryReskin2Activity
                val item = first as GalleryItem
                val position = second as Int
                val intent = Intent(
                    permission,
                    ItemViewPhotoDetailReskin2Activity::class.java,
                )
                val key = "POSITON_DETAIL"
                val typeFunction = "GALLERY"
                intent.putExtra(key, typeFunction)
                val arrayList = ArrayList<Parcelable>(
                    (permission.adapter as GalleryAdapter).differ.currentList.map { it as Parcelable },
                )
                intent.putParcelableArrayListExtra("LIST_ITEM", arrayList)
                intent.putExtra("MEDIA_ITEM_DETAIL", item)
                intent.putExtra("ITEM_POSITION", position)
                intent.putExtra("TYPE_CAMERA_GALLERY", permission.selectedType)
                permission.detailLauncherReskin2.launch(intent)
            }
        }
        return sideEffect
    }
}
