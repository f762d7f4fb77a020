package androidx.lifecycle

/** MutableLiveData under its minified name. */
typealias m0_2<T> = MutableLiveData<T>
