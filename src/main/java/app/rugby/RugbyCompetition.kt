/*
 * Models a rugby competition in which only the image, gender and sponsor list vary per instance;
 * every other property is a fixed value from the class body that all instances share. hashCode and
 * toString are written out so they include those fixed values, while equals, copy and the
 * component functions stay generated from the three constructor values alone.
 */
package app.rugby

import app.football.model.Image

data class RugbyCompetition(
    val image: Image?,
    val gender: RugbyGender?,
    val sponsors: List<String>
) {
    /**
     * This is not a constructor parameter, so copy() cannot change it; the same holds for every
     * property below.
     */
    val id: String = "18d6fee0-d3bb-4624-b4d2-ac5b16ab498c"
    val name = "Jupiler Pro League"
    val category = "Alevín"
    val competitionMaster = "354c48b0-712d-4c1b-abb3-73623203d5c4"
    val main = true
    val enabledPeltaRel = true
    val slug = "jupiler-pro-league"
    val seoTitle = "Competition Seo Title"
    val seoDescription = "Competition Seo Description"
    val hasSponsors = false
    val sponsorsColorFormat = "generic"
    val layout = "afa72719-a101-4eec-8e94-6dd2426fcbb0"
    val enabledLayout = true
    val source = "client"

    // Covers every property, fixed ones included, in declaration order.
    override fun hashCode(): Int {
        // A null image or gender counts as 0. The fixed values add the same amount for every
        // instance, so hashes differ only through image, gender or sponsors, which matches the
        // generated equals.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + competitionMaster.hashCode()
        result = 31 * result + main.hashCode()
        result = 31 * result + enabledPeltaRel.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + seoTitle.hashCode()
        result = 31 * result + seoDescription.hashCode()
        result = 31 * result + hasSponsors.hashCode()
        result = 31 * result + sponsors.hashCode()
        result = 31 * result + sponsorsColorFormat.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + enabledLayout.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * Lists the fixed properties too, which the generated toString would leave out.
     */
    override fun toString(): String {
        return "RugbyCompetition(id=$id, name=$name, category=$category, image=$image, gender=$gender, " +
            "competitionMaster=$competitionMaster, main=$main, enabledPeltaRel=$enabledPeltaRel, " +
            "slug=$slug, seoTitle=$seoTitle, seoDescription=$seoDescription, hasSponsors=$hasSponsors, " +
            "sponsors=$sponsors, sponsorsColorFormat=$sponsorsColorFormat, layout=$layout, " +
            "enabledLayout=$enabledLayout, source=$source)"
    }
}
