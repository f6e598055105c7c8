/*
 * Holds one flat, immutable record whose fields cover text, scheduling strings, media, form
 * questions, response limits, collections, audio and optional page, team and player references.
 * Every field except campaign, competitionId and the page, player and team references is non-null,
 * so callers must supply empty strings, zero or empty lists where data is absent. The nested
 * DataModulePreviews object builds two ready-made instances, one blank and one filled, through the
 * same constructor. Both pass a value for each of the parameters, since none of them declares a
 * default.
 */
package app.content

import app.carousel.state.PageConfig
import app.collection.DataCollection
import app.football.model.Audio
import app.football.model.CommonPlayer
import app.football.model.Image
import app.football.model.Thumbnails
import app.form.Configuration
import app.form.ExtraInfo
import app.form.Option
import app.form.Question
import app.model2.TeamCommon

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two instances
 * compare equal only when all fields match, and copy can change one field while keeping the rest.
 */
data class DataModule(
    val id: String,
    val title: String,
    val subtitle: String,
    val message: String,
    val notificationEmail: String,
    val textButton: String,
    val startAt: String,
    val endAt: String,
    val excerpt: String,
    val slug: String,
    val code: String,
    val source: String,
    val isStreaming: Boolean,
    val alt: String,
    val url: String,
    val height: Int,
    val width: Int,
    val thumbnails: Thumbnails,
    val image: Image,
    val imageBackground: Image,
    val questions: List<Question>,
    val exclusiveContent: Boolean,
    val maxResponsesReached: Boolean,
    val maxResponses: Int,
    val hideIfResponsesReachMax: Boolean,
    val messageIfResponsesReachMax: String,
    val collection: List<DataCollection>,
    val audio: Audio,
    val campaign: String?,
    val identifierProcessed: String,
    val teamPage: PageConfig?,
    val playerPage: PageConfig?,
    val page: PageConfig?,
    val competitionId: String?,
    val player: CommonPlayer?,
    val player2: CommonPlayer?,
    val team: TeamCommon?,
    val team2: TeamCommon?,
){
    /**
     * Each factory call builds a new DataModule rather than returning a shared one, but repeated
     * calls to the same factory produce instances that compare equal.
     */
    object DataModulePreviews{
        /**
         * Blank instance with empty strings, zero sizes, false flags and empty lists. Nested
         * Image, Thumbnails and Audio are built from empty strings, and the page, player and team
         * references are null. campaign and competitionId get empty strings rather than null.
         */
        fun empty() = DataModule(
            id = "",
            title = "",
            subtitle = "",
            message = "",
            notificationEmail = "",
            textButton = "",
            startAt = "",
            endAt = "",
            excerpt = "",
            slug = "",
            code = "",
            source = "",
            isStreaming = false,
            alt = "",
            url = "",
            height = 0,
            width = 0,
            thumbnails = Thumbnails("", ""),
            image = Image("","","","", thumbnail = Thumbnails("","")),
            imageBackground =  Image("","","","", thumbnail = Thumbnails("","")),
            questions = emptyList(),
            exclusiveContent = false,
            maxResponsesReached = false,
            maxResponses = 0,
            hideIfResponsesReachMax = false,
            messageIfResponsesReachMax = "",
            collection = emptyList(),
            audio = Audio("","","","","",""),
            campaign = "",
            identifierProcessed = "",
            teamPage = null,
            playerPage = null,
            page = null,
            competitionId = "",
            player = null,
            player2 = null,
            team = null,
            team2 = null
        )

        /**
         * Populated instance with one Question that carries one Option and an ExtraInfo, plus one
         * DataCollection and one Audio. All three PageConfig slots come from
         * PageConfig.PageConfigFixtures.createBasicPage(), and both images reuse
         * Image.ImageSample.sample(). The player and team references stay null. maxResponses is
         * 10, while maxResponsesReached and hideIfResponsesReachMax are both false.
         */
        fun sample() = DataModule(
            id = "1",
            title = "title",
            subtitle = "subtitle",
            message = "message",
            notificationEmail = "email",
            textButton = "button",
            startAt = "start",
            endAt = "end",
            excerpt = "excerpt",
            slug = "slug",
            code = "code",
            source = "source",
            isStreaming = false,
            alt = "alt",
            url = "google.com",
            height = 20,
            width = 20,
            thumbnails = Thumbnails("", ""),
            image = Image.ImageSample.sample(),
            imageBackground = Image.ImageSample.sample(),
            questions = listOf<Question>(
                Question("1","text",
                "Prueba de texto", "label", "placeholder", 1,
                    false, false, configuration = Configuration.Previews.sample(),
                    options = listOf<Option>(Option("1", "name", 1L)),
                    extraInfo = ExtraInfo("button","description")
                )
            ),
            exclusiveContent = false,
            maxResponsesReached = false,
            maxResponses = 10,
            hideIfResponsesReachMax = false,
            messageIfResponsesReachMax = "Max",
            collection = listOf<DataCollection>(DataCollection("id","body","header","name","page","url","source", "target")),
            audio = Audio("id","name","url","type","fileName","format"),
            campaign = "",
            identifierProcessed = "identifierProcessed",
            teamPage = PageConfig.PageConfigFixtures.createBasicPage(),
            playerPage = PageConfig.PageConfigFixtures.createBasicPage(),
            page = PageConfig.PageConfigFixtures.createBasicPage(),
            competitionId = "",
            player = null,
            player2 = null,
            team = null,
            team2 = null
        )
    }
}
