// Stands in for a minified executor of the recyclerview/core font code.
package androidx.recyclerview.widget

import java.util.concurrent.Executor

abstract class g_2 : Executor
