package network

/** The server address a TLS handshake was made with (OkHttp's Address). */
typealias ServerAddress = okhttp3.Address
