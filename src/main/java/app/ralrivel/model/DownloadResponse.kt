package app.ralrivel.model

data class DownloadResponse(
    val url: String
) {
    /**
     * Prints under the label RalriVelDownloadResponse, with the url shown in full.
     */
    override fun toString(): String = "RalriVelDownloadResponse(url=$url)"
}
