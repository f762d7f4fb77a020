// Stands in for OkHttp's CertificatePinner and Handshake internals under the names DispatchedAction uses
// (the pinner's chain cleaner is internal to okhttp; the cleaner here takes the host first).
package network

import java.security.cert.Certificate

abstract class CertificateChecker {
    abstract val chainCleaner: ChainCleaner?

    fun interface ChainCleaner { fun clean(host: String, chain: List<Certificate>): List<Certificate> }
}

abstract class TlsHandshake { abstract fun peerCertificates(): List<Certificate> }
