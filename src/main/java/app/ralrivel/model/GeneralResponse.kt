package app.ralrivel.model

data class GeneralResponse(
    val id: String
) {
    /**
     * Prints as RalriVelGeneralResponse(id=...) instead of the generated class-name label.
     */
    override fun toString(): String = "RalriVelGeneralResponse(id=$id)"
}
