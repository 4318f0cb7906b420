package app.error

/** Why a download failed: no connection, or the server's refusal with its response code. */
class DownloadError {
    var message: String? = null
    var isConnectionError = false
    var isServerError = false
    /**
     * Defaults to 0, so a connection error carries no response code.
     */
    var responseCode = 0
}
