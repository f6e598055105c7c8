package app.ralrivel.model

/**
 * total is kept apart from data and is not checked against its size.
 */
data class TicketList(
    val total: Int,
    val data: List<TicketGame>
) {
    /**
     * Log label is RalriVelTicketList, and each TicketGame prints through its generated
     * toString.
     */
    override fun toString(): String = "RalriVelTicketList(total=$total, data=$data)"
}
