package rugby.peltavio.remote

interface LineupRemoteSource{
    /**
     * Unlike the rest, this is not suspending and returns Any?, so callers cast and handle null.
     */
    fun fetchLineup(matchId: Int, query: LineupRequest): Any?
    suspend fun clearLineup(matchId: Int)
}
