package loadermanager

import java.io.PrintWriter

/** Manages loaders for an owner; prints its state for debugging. */
abstract class LoaderManager {
    abstract fun dump(str: String, printWriter: PrintWriter)
}
