// Stands in for a minified Material internal that cross-fades a title and a subtitle.
package textfade

import android.view.View

abstract class TextFadeHolder {
    abstract val titleView: View
    abstract val subtitle: Subtitle

    abstract class Subtitle { abstract val textView: View }
}
