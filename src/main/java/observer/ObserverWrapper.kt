package observer

/**
 * Names androidx.lifecycle.m1_2 ObserverWrapper, passing its type parameter T through.
 */
typealias ObserverWrapper<T> = androidx.lifecycle.m1_2<T>
