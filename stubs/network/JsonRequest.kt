// Stands in for the foreign audio-recording feature's JSON request (not part of this app; t0_2 case 3).
package network

import java.net.URL

class JsonRequest(val url: String) {
    companion object {
        fun urlOf(request: JsonRequest) = URL(request.url)
    }
}
