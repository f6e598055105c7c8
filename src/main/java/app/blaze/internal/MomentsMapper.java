/*
 * Converts a list of moment DTOs into MomentsModel objects, one per input element and in the same
 * order, filling in defaults for every missing field. Nested parts are handed to other mappers:
 * thumbnails, call to action, base layer, interaction and ad info. The liked flag comes from a
 * per-moment query to the local MomentsLikedDao, so mapping needs the database to get accurate
 * liked states. A null list gives an empty list. A null element still yields a model with empty
 * strings, zero duration and likes, and the current time for both timestamps.
 */
package app.blaze.internal;

import kotlin.collections.CollectionsKt;
import com.ixsafen.blazesdk.ads.models.dto.AdInfoDto;
import com.ixsafen.blazesdk.ads.models.ui.BlazeAdInfoModel;
import com.ixsafen.blazesdk.database.BlazeDatabase;
import com.ixsafen.blazesdk.features.moments.models.dto.MomentsDto;
import com.ixsafen.blazesdk.features.moments.models.dto.PosterDto;
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel;
import com.ixsafen.blazesdk.features.shared.models.shared_models.RenditionsDto;
import com.ixsafen.blazesdk.features.shared.models.shared_models.ThumbnailDto;
import com.ixsafen.blazesdk.interactions.models.ui.InteractionModel;
import helpers.DtoMappers;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class MomentsMapper {
    public static final List toMomentsModels(List<MomentsDto> list, AdInfoDto adInfoDto) {
        // Returned as-is for a null input list. Because it is immutable, nothing is ever added to
        // it on that path.
        List result = EmptyList.INSTANCE;

        if (list != null) {
            // Presized to the input size, since a List is a Collection and its real size is used.
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

            for (MomentsDto momentsDto : list) {
                String id = momentsDto != null ? momentsDto.getId() : null;
                id = id != null ? id : "";

                String title = momentsDto != null ? momentsDto.getTitle() : null;
                title = title != null ? title : "";

                String subtitle = momentsDto != null ? momentsDto.getSubtitle() : null;
                subtitle = subtitle != null ? subtitle : "";

                String description = momentsDto != null ? momentsDto.getDescription() : null;
                description = description != null ? description : "";

                Double durationValue = momentsDto != null ? momentsDto.getDuration() : null;
                // A missing duration becomes 0.0 rather than null.
                double duration = durationValue != null ? durationValue : 0.0;

                RenditionsDto rendition = null;

                PosterDto poster = momentsDto != null ? momentsDto.getPoster() : null;
                // With no poster or no rendition, the poster URL becomes an empty string and the
                // bit rate and file size stay null. A RenditionModel and PosterModel are still
                // built below, so posterModel is never null.
                if (poster != null) rendition = poster.getRendition();

                String posterUrl = rendition != null ? rendition.getUrl() : null;
                posterUrl = posterUrl != null ? posterUrl : "";

                Float posterBitRate = rendition != null ? rendition.getBitRate() : null;

                Float posterSize = rendition != null ? rendition.getFileSize() : null;

                RenditionModel mediaFile = new RenditionModel(posterUrl, posterBitRate, posterSize);
                PosterModel posterModel = new PosterModel(mediaFile);

                List thumbnails = EmptyList.INSTANCE;

                Iterable<ThumbnailDto> thumbnailDtos = momentsDto != null ? momentsDto.getThumbnails() : null;

                // A null thumbnail list leaves an empty list. Null entries, and entries that
                // ThumbnailMapper maps to null, are skipped. For example, three DTOs with one null
                // give two models.
                if (thumbnailDtos != null) {
                    thumbnails = new ArrayList<>();

                    for (ThumbnailDto thumbnailDto : thumbnailDtos) {
                        ThumbnailModel thumbnailModels = thumbnailDto != null ? ThumbnailMapper.mapThumbnail(thumbnailDto) : null;
                        if (thumbnailModels != null) {
                            thumbnails.add(thumbnailModels);
                        }
                    }

                }

                CtaModel ctaModel = CtaMapper.toCtaModel(momentsDto != null ? momentsDto.getCta() : null);

                BaseLayerModel baseLayerModel = DtoMappers.toBaseLayer(momentsDto != null ? momentsDto.getBaseLayer() : null);

                Date updateTime = momentsDto != null ? momentsDto.getUpdateTime() : null;
                // A missing timestamp becomes the time of mapping, so the same DTO mapped twice
                // can get different dates.
                if (updateTime == null) updateTime = new Date();

                Date createTime = momentsDto != null ? momentsDto.getCreateTime() : null;
                if (createTime == null) createTime = new Date();

                Integer likeCount = momentsDto != null ? momentsDto.getLikes() : null;
                if (likeCount == null) likeCount = 0;

                boolean isLiked = false;

                // The database is looked up again for every moment. If it or its DAO is
                // unavailable, isLiked stays false for that moment.
                BlazeDatabase database = BlazeDatabase.Companion.instance();
                MomentsLikedDao momentsLikedDao = database != null ? database.getMomentsLikedDao() : null;
                if (momentsLikedDao != null) {
                    String momentId = momentsDto != null ? momentsDto.getId() : null;
                    // A moment with no id is queried as an empty string, matching the empty id
                    // already placed in the model.
                    if (momentId == null) momentId = "";

                    isLiked = momentsLikedDao.isLiked(momentId);
                }

                InteractionModel interactionModel = InteractionMapper.toInteractionModel(momentsDto != null ? momentsDto.getInteraction() : null);

                List<String> geoRestriction = momentsDto != null ? momentsDto.getGeoRestriction() : null;

                Map entities = EmptyMap.INSTANCE;
                Map<String, String> entityMap = momentsDto != null ? momentsDto.getEntities() : null;
                // Entries with a null key or a null value are dropped. For example, {a=1, b=null}
                // becomes {a=1}. A null entity map leaves an empty map.
                if (entityMap != null) {
                    List pairs = new ArrayList();
                    for (Map.Entry entry : entityMap.entrySet()) {
                        Pair pair = null;

                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        if (key != null && value != null) pair = new Pair<>((String) key, (String) value);
                        if (pair != null) pairs.add(pair);
                    }

                    entities = MapsKt.toMap(pairs);
                }

                // The same adInfoDto is mapped again for every moment, so each model gets its own
                // result of toAdInfoModel, or null when no ad info was passed.
                BlazeAdInfoModel adInfoModel = adInfoDto != null ? DtoMappers.toAdInfoModel(adInfoDto) : null;

                // The tenth argument is passed as null, and the two values after createTime are
                // fixed at false and 0 for every mapped moment.
                MomentsModel momentsModels = new MomentsModel(id, title, subtitle, description, duration,
                        posterModel, ctaModel, baseLayerModel, updateTime, null, thumbnails, createTime,
                        false, 0, interactionModel, geoRestriction, entities, adInfoModel, isLiked, likeCount);

                result.add(momentsModels);
            }
        }

        return result;
    }
}
