/*
 * Turns nullable network DTOs into non-null domain models, putting empty strings, false, 0 or
 * placeholder objects in place of missing fields. Category mapping is shared: toCategory is reused
 * by the list helpers and by the related-content mapper, which also uses imageToModel for images.
 * Other helpers put an "all" category option first in a list, test whether a Uri points at the
 * media store, and copy a stored guest row into a domain guest user. None of the helpers keep
 * state, so they can be called in any order.
 */
package app.mapper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.database.entity.GuestTable
import app.football.model.Category
import app.football.model.Image
import app.football.model.Language
import app.football.model.Thumbnails
import app.mapper5.imageToModel
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto
import relatedcontent.RelatedContent
import relatedcontent.RelatedContentData
import relatedcontent.RelatedContentInfo

object DtoMappers {
    fun CategoryDto.toCategory(): Category =
        Category(
            id = this.id ?: "",
            name = this.name ?: "",
            slug = this.slug ?: ""
        )

    /**
     * Null entries are dropped rather than mapped to empty categories, so a list holding one DTO
     * and one null gives one category.
     */
    fun List<CategoryDto?>.toCategories(): ArrayList<Category> =
        this.mapNotNullTo(ArrayList()) { it?.toCategory() }

    /**
     * A null list or null data gives an empty list, never null.
     */
    fun toCategoryList(list: CategoryDtoList?): List<Category> = list?.data?.toCategories() ?: emptyList()


    /**
     * The option goes in at index 0 so it shows first, with an empty id and slug. Calling this
     * twice adds it twice.
     */
    fun addAllCategoryOption(context: Context, list: MutableList<Category>) {
        list.add(0, Category("", context.getString(R.string.all), ""))
    }

    /**
     * True only for content-scheme URIs whose authority is the media store's. A null uri gives
     * false.
     */
    fun isMediaUri(uri: Uri?) =
        uri?.let { ContentResolver.SCHEME_CONTENT == it.scheme && MediaStore.AUTHORITY == it.authority }
            ?: false

    /**
     * Fields are passed by position, so their order must match the GuestUser constructor's
     * parameter order.
     */
    fun GuestTable.toDomainConfig(): app.model.GuestUser{
        return app.model.GuestUser(uuid, makerId, minorVersionPrivacyPolicy, majorVersionPrivacyPolicy, externalIdentitiesAtt, clientDspId, isAppRegistered,
        isPrivacyPolicyAccepted, language, userVersion, guestVersion)
    }

    /**
     * Null id, name, locale, isoCode and direction become empty strings, and a null main becomes
     * false.
     */
    fun LanguageDto.toLanguage(): Language{
        return app.football.model.Language(id?: "", name ?: "", locale?: "", isoCode?: "",
            direction = direction ?: "", main = main?: false)
    }

    /**
     * A null data list gives an empty list; otherwise there is one entry per DTO, in order. For
     * language "en", a DTO with locale "en_US" and isoCode "en" is selected through the ISO code.
     */
    fun LanguageResponseDto.toLanguages(language: String): ArrayList<Language>{
        val languageList: ArrayList<Language> = arrayListOf()
        data?.let {
            for(currentLanguageDto in it){
                // direction is always "" here, unlike in toLanguage. selected is true where the
                // locale or the ISO code equals language (the app's language, set as either).
                languageList.add(app.football.model.Language(
                    currentLanguageDto.id?: "",
                    currentLanguageDto.name ?: "",
                    currentLanguageDto.locale?: "",
                    currentLanguageDto.isoCode?: "",
                    "",
                    main = currentLanguageDto.main?: false,
                    isSelected = currentLanguageDto.locale == language || currentLanguageDto.isoCode == language))
            }
        }
        return languageList
    }

    /**
     * total defaults to 0 and null data gives an empty list. A null nested data becomes a
     * placeholder of empty strings, false, 0, an empty image and category, and a null campaign, so
     * each mapped RelatedContent carries a data object.
     */
    fun RelatedContentInfoDto.toRelatedContentPage() : RelatedContentInfo{
        return RelatedContentInfo(
            total = total?:0,
            data = data?.map { RelatedContent(
                id = it.id?: "",
                targetEntity = it.targetEntity?: "",
                publishedAt = it.publishedAt?: "",
                data = it.data?.let { contentDataDto ->
                    RelatedContentData(
                        id = contentDataDto.id?: "",
                        title = contentDataDto.title?: "",
                        excerpt = contentDataDto.excerpt?: "",
                        slug = contentDataDto.slug?: "",
                        exclusiveContent = contentDataDto.exclusiveContent?: false,
                        image = contentDataDto.image?.let { imageDto -> imageDto.imageToModel() }
                            ?: Image("", "", "", "", Thumbnails("","")),
                        mainCategory = contentDataDto.mainCategory?.let { categoryDto -> categoryDto.toCategory() }
                            ?: Category("", "", ""),
                        totalImages = contentDataDto.totalImages?: 0,
                        publishedAt = contentDataDto.publishedAt?: "",
                        code = contentDataDto.code?: "",
                        source = contentDataDto.source?: "",
                        isStreaming = contentDataDto.isStreaming?: false,
                        campaign = contentDataDto.campaign)
                } ?: RelatedContentData("", "", "", "", false,
                    Image("", "", "", "", Thumbnails("","")),
                    Category("", "", ""),
                    0,
                    "",
                    "",
                    "",
                    false,
                    null
                )
            ) } ?: emptyList()
        )
    }
}
