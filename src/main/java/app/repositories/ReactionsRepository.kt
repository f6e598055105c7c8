/*
 * Reads and posts reactions for a content item identified by section and slug. Each method sends
 * GALLERIES to the assets API and every other section, ALL included, to the content API with the
 * section's value string; each call also passes the subscription key. The three read methods
 * return the body only when the call succeeds and the body is non-null; otherwise they throw
 * HttpException built from the response. Posting picks the authorized or anonymous endpoint
 * depending on whether an access token is given.
 */
package app.repositories

import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsAnswerDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import app.config2.RepositoryConfig
import retrofit2.HttpException

class ReactionsRepository(
    config: RepositoryConfig,
    private val contentApi: MsContentApi,
    private val assetsApi: MsAssetsApi
) : BaseRepository(config) {

    /**
     * value is the path string sent to the content API; the GALLERIES value is never sent, because
     * galleries go to the assets API, which takes no section.
     */
    enum class ReactionSection(val value: String) {
        NEWS("news"),
        VIDEOS("videos"),
        GALLERIES("galleries"),
        ALL("all")
    }

    suspend fun getReactions(section: ReactionSection, slug: String): ReactionsAnswerDto {
        val response = if (section != ReactionSection.GALLERIES) contentApi.getNewsOrVideosReactions(
            section.value,
            slug,
            subscriptionKey()
        ) else assetsApi.getGalleryReactions(
            slug,
            subscriptionKey()
        )
        // A successful status with a null body also falls through to the throw below.
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    suspend fun getUserNewsReactions(
        section: ReactionSection,
        slug: String,
        userIdentityId: String
    ): UserReactionDto {
        // Same routing as getReactions, with userIdentityId added to select whose reaction is
        // read.
        val response = if (section != ReactionSection.GALLERIES) contentApi.getUserNewsOrVideosReactions(
            section.value,
            slug,
            userIdentityId,
            subscriptionKey()
        ) else assetsApi.getUserGalleryReactions(
            slug,
            userIdentityId,
            subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * Unlike getUserNewsReactions, the user is identified by the token in the authorization header
     * rather than by an identity id.
     */
    suspend fun getLoggedUserNewsReactions(
        section: ReactionSection,
        slug: String,
        accessToken: String
    ): UserReactionDto {
        // accessToken must not already carry the prefix, because authorizationHeader() is prepended
        // here.
        val response = if (section != ReactionSection.GALLERIES) contentApi.getLoggedUserNewsOrVideosReactions(
            authorizationHeader() + accessToken,
            section.value,
            slug,
            subscriptionKey()
        ) else assetsApi.getLoggedUserGalleryReactions(
            authorizationHeader() + accessToken,
            slug,
            subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * With a token, the authorized endpoint gets authorizationHeader() followed by the token;
     * otherwise the anonymous endpoint is called without one. Any value the API call returns is
     * discarded, and nothing is returned to the caller.
     */
    suspend fun postReaction(section: ReactionSection, slug: String, userReaction: UserReactionPostDto, accessToken: String?) {
        accessToken?.let {
            if (section != ReactionSection.GALLERIES) {
                contentApi.postUserNewsOrVideosReaction(
                    authorizationHeader() + it,
                    section.value,
                    slug,
                    subscriptionKey(),
                    userReaction
                )
            } else {
                assetsApi.postUserGalleryReaction(
                    authorizationHeader() + it,
                    slug,
                    subscriptionKey(),
                    userReaction
                )
            }
        } ?: let {
            if (section != ReactionSection.GALLERIES) {
                contentApi.postNewsOrVideosReaction(
                    section.value,
                    slug,
                    subscriptionKey(),
                    userReaction
                )
            } else {
                assetsApi.postGalleryReaction(
                    slug,
                    subscriptionKey(),
                    userReaction
                )
            }
        }
    }
}
