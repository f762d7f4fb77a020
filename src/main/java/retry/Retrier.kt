package retry

/** Retries a failed attempt; callers lock on the Retrier so attempts sharing it retry one at a time. */
class Retrier {
    fun interface Attempt {
        fun retry()
    }
}
