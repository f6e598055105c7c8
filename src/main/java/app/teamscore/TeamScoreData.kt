package app.teamscore

/**
 * Equality and the hash depend on score and teamLogo. teamLogo is not a constructor parameter and
 * gets the same initializer in every instance, so in practice two objects are equal exactly when
 * their scores are equal.
 */
class TeamScoreData(val score: String) {
    val teamLogo: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamScoreData) return false
        if (score != other.score) return false
        if (teamLogo != other.teamLogo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = score.hashCode()
        // This uses the usual multiply-by-31 fold, so the field order changes the result.
        result = 31 * result + teamLogo.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeamScoreData(score=$score, teamLogo=$teamLogo)"
    }

}
