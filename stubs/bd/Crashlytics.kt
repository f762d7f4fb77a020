// Stands in for minified Crashlytics internals (a stream reader callback and its stream).
package bd

interface k { fun p(stream: j_2, length: Int) }

abstract class j_2 : java.io.InputStream()
