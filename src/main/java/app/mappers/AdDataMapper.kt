/*
 * Converts a remote advert list into an AdDataTotal. map walks each ad DTO once, in input order,
 * and replaces null strings with "", a null closeable with false and null images with an all-empty
 * Image through image.
 */
package app.mappers

import app.ads.AdData
import app.ads.AdDataTotal
import app.ads.BannerAdData
import app.ads.BannerDataFormat
import app.ads.ModalAdData
import app.football.model.Image
import app.football.model.Thumbnails
import app.mapper5.imageToModel
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ad.AdDataTotalDto

/** The adverts of an audience: missing texts become empty, a missing banner or modal an empty one. */
object AdDataMapper {

    /**
     * imageToModel runs only for a present dto. A null one yields an Image of empty strings with
     * empty thumbnails.
     */
    private fun image(dto: ImageDto?): Image =
        dto?.imageToModel() ?: Image("", "", "", "", Thumbnails(xsmall = "", xlarge = ""))

    fun map(dto: AdDataTotalDto): AdDataTotal {
        // A null data list gives no ads, and a null formats list gives a banner with no formats.
        val data = dto.data.orEmpty().map { ad ->
            AdData(
                id = ad.id.orEmpty(),
                name = ad.name.orEmpty(),
                startDateTime = ad.startDateTime.orEmpty(),
                endDateTime = ad.endDateTime.orEmpty(),
                url = ad.url.orEmpty(),
                target = ad.target.orEmpty(),
                type = ad.type.orEmpty(),
                modal = ModalAdData(image(ad.modal?.image), ad.modal?.title.orEmpty(), ad.modal?.subtitle.orEmpty()),
                banner = BannerAdData(
                    position = ad.banner?.position.orEmpty(),
                    formats = ad.banner?.formats.orEmpty().map { BannerDataFormat(it.format.orEmpty(), image(it.image)) },
                    closeable = ad.banner?.closeable ?: false
                ),
                audienceRestriction = ad.audienceRestriction.orEmpty()
            )
        }
        // A total that is sent is kept even when it differs from the mapped count. Only a null
        // total falls back to the size, so a null total with 3 ads gives 3.
        return AdDataTotal(dto.total ?: data.size, data)
    }
}
