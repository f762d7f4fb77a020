/*
 * A LoaderManager that keeps its loaders in a LoaderViewModel taken from the given ViewModelStore,
 * so the loader map lasts as long as that store rather than this object. dump() prints each loader
 * with its key under a prefix from the caller, and toString() builds a short identity string that
 * names the lifecycle owner.
 */
package loadermanager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.io.PrintWriter

class LoaderManagerImpl(
    lifecycleOwner: LifecycleOwner?,
    viewModelStore: ViewModelStore
) : LoaderManager() {
    val lifecycleOwner: Any? = lifecycleOwner
    /**
     * ViewModelProvider returns the LoaderViewModel already in the store, or creates one with
     * FACTORY if there is none.
     */
    val viewModel: LoaderViewModel =
        ViewModelProvider(viewModelStore, LoaderViewModel.FACTORY).get(LoaderViewModel::class.java)

    override fun dump(str: String, printWriter: PrintWriter) {
        val loaders = this.viewModel.loaders
        // With no loaders nothing is printed, not even the header.
        if (loaders.size() > 0) {
            printWriter.print(str)
            printWriter.println("Loaders:")
            for (i in 0 until loaders.size()) {
                // Each entry is printed with its key and its string form.
                val info = loaders.valueAt(i)
                printWriter.print(str)
                printWriter.print("  #")
                printWriter.print(loaders.keyAt(i))
                printWriter.print(": ")
                printWriter.println(info.toString())
            }
        }
    }

    /**
     * For example, an owner of class MainFragment gives LoaderManager{1a2b3c in
     * MainFragment{4d5e6f}}, where both hex values are identity hashes.
     */
    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")
        val obj: Any? = this.lifecycleOwner
        if (obj == null) {
            sb.append("null")
        } else {
            var name: String = obj::class.java.simpleName
            // isEmpty is true when the simple name is not empty. Only an empty simple name falls
            // back to the full class name.
            val isEmpty: Boolean = name.length > 0
            var name2: String = obj::class.java.name
            if (!isEmpty) {
                val lastIndexOf: Int = name2.lastIndexOf(46.toChar())
                // The part after the last '.' is kept, so com.x.Outer$1 gives Outer$1. A name with
                // no dot, or with a dot only at index 0, is kept whole.
                name2 = if (lastIndexOf > 0) name2.substring(lastIndexOf + 1) else name2
                name = name2
            }
            sb.append(name)
            sb.append('{')
            sb.append(Integer.toHexString(System.identityHashCode(obj)))
        }
        // The first brace closes the owner's part and the second closes the LoaderManager part.
        sb.append("}}")
        return sb.toString()
    }
}
