// Stands in for a minified cancellable (datastore/arch internal).
package g2

interface i_2 { fun cancel() }
