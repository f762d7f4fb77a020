// Stands in for the minified emoji2 EditText watcher.
package j2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class m_2(@JvmField val editText: EditText, @JvmField val option: Boolean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Empty here, whereas emoji2's watcher processes emoji in the changed text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
