/*
 * Turns each paging snapshot of FenlaVelDto items into a snapshot of FenlaVel models and emits it
 * downstream, once per upstream emission. MappedPagingFlow creates one of these each time it is
 * collected. Missing DTO values become empty strings, false, zero or a blank logo, so every model
 * field gets a non-null value.
 */
package fenlavel

import androidx.paging.PagingData
import androidx.paging.map
import com.weldaria.maker.repositories.remote.dto.fan.FenlaVelDto
import app.football.model.Image
import app.football.model.SocialNetwork
import app.football.model.Thumbnails
import app.mapper5.imageToModel
import app.mapping.formatInteger
import fenlavel.model.FenlaVel
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingCollector(
    private val downstream: FlowCollector<PagingData<FenlaVel>>
) : FlowCollector<PagingData<FenlaVelDto>> {
    override suspend fun emit(value: PagingData<FenlaVelDto>) {
        // PagingData.map transforms items as their pages load rather than all at once, and the
        // mapped snapshot keeps the paging state of the original.
        downstream.emit(value.map {
            // If formatInteger gives null for members, the text "0" is used instead, and a missing
            // foundationYear becomes 0.
            FenlaVel(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                isEnrolled = it.isEnrolled ?: false,
                members = it.members.formatInteger() ?: "0",
                foundationYear = it.foundationYear ?: 0,
                address = it.address.orEmpty(),
                city = it.city.orEmpty(),
                province = it.province.orEmpty(),
                country = it.country.orEmpty(),
                postalCode = it.postalCode.orEmpty(),
                mainTelephone = it.mainTelephone.orEmpty(),
                secondaryTelephone = it.secondaryTelephone.orEmpty(),
                email = it.email.orEmpty(),
                website = it.website.orEmpty(),
                facebookUrl = it.facebookUrl.orEmpty(),
                instagramUrl = it.instagramUrl.orEmpty(),
                twitterUrl = it.twitterUrl.orEmpty(),
                venueLocation = it.venueLocation.orEmpty(),
                logo = it.logo?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
                publishedAt = it.publishedAt.orEmpty(),
                socialNetworks = buildList {
                    // Networks are added in the fixed order Instagram, Facebook, Twitter, and null
                    // or empty URLs are skipped. A DTO with only twitterUrl set yields a one-entry
                    // list, and a DTO with none of the three yields an empty list.
                    it.instagramUrl.orEmpty().let { url ->
                        if (url.isNotEmpty())
                            add(SocialNetwork(name = "Instagram", url = url, type = "instagram"))
                    }
                    it.facebookUrl.orEmpty().let { url ->
                        if (url.isNotEmpty())
                            add(SocialNetwork(name = "Facebook", url = url, type = "facebook"))
                    }
                    it.twitterUrl.orEmpty().let { url ->
                        if (url.isNotEmpty())
                            add(SocialNetwork(name = "Twitter", url = url, type = "twitter"))
                    }
                }
            )
        })
    }
}
