package app.common

/** The LiveData observer adapter (kind, block) under the name the text panel imports. */
typealias ObserverWrapper<T> = androidx.lifecycle.m1_2<T>
