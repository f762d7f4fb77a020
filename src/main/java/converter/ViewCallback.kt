package converter

/** A Retrofit response converter. */
typealias ViewCallback = retrofit2.Converter<Any?, Any?>
