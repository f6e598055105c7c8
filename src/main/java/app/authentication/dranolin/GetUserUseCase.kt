/*
 * Fetches a DranoLin user DTO with a service token and turns it into a UserDranoLin. The mapper
 * fills each field it sets with an empty string or false when the DTO leaves it null, so callers
 * get no null in those fields. Every failure, in the request or in the mapping, comes back as a
 * Left, and nothing is logged here.
 */
package app.authentication.dranolin

import app.either.Either
import app.repositories.DranoLinRepository
import app.repositories.UiError
import app.repositories.getUser
import app.repositories.toUiError
import app.user.UserDranoLin
import com.weldaria.maker.repositories.remote.dto.dranolin.UserResponseDranoLinDto

/**
 * The DranoLin user with the given id, read with the signed-in user's token (the repository
 * stores it as the local profile); any failure comes back as its UiError.
 */
class GetUserUseCase(private val repository: DranoLinRepository) {
    /**
     * The arguments swap order on the way down: repository.getUser takes the token first and the
     * id second.
     */
    suspend fun getUser(userId: String, serviceToken: String): Either<UiError, UserDranoLin> = try {
        // The mapping runs inside the try, so an exception there also becomes a Left.
        Either.Right(repository.getUser(serviceToken, userId).toUserDranoLin())
    } catch (e: Throwable) {
        // The error is mapped with toUiError but not logged, unlike the other DranoLin use cases.
        Either.Left(e.toUiError())
    }
}

/** Missing texts read empty and missing flags false. */
fun UserResponseDranoLinDto.toUserDranoLin(): UserDranoLin = UserDranoLin(
    id = id.orEmpty(),
    userName = userName.orEmpty(),
    foreName = foreName.orEmpty(),
    middleNames = middleNames.orEmpty(),
    surName = surName.orEmpty(),
    formalName = formalName.orEmpty(),
    clubShortName = clubShortName.orEmpty(),
    email = email.orEmpty(),
    emailConfirmed = emailConfirmed ?: false,
    hasPassword = hasPassword ?: false,
    addressCity = addressCity.orEmpty(),
    addressCountry = addressCountry.orEmpty(),
    addressLineOne = addressLineOne.orEmpty(),
    addressLineTwo = addressLineTwo.orEmpty(),
    addressLineThree = addressLineThree.orEmpty(),
    addressPostCode = addressPostCode.orEmpty(),
    addressTown = addressTown.orEmpty(),
    ageRange = ageRange.orEmpty(),
    gender = gender.orEmpty(),
    landLine = landLine.orEmpty(),
    mobile = mobile.orEmpty(),
    registeredOnUtc = registeredOnUtc.orEmpty(),
    lastModifiedUtc = lastModifiedUtc.orEmpty(),
    optInAffiliatesComms = optInAffiliatesComms ?: false,
    optInClubComms = optInClubComms ?: false,
    title = title.orEmpty(),
    initials = initials.orEmpty(),
    dateOfBirth = dateOfBirth.orEmpty(),
    organisation = organisation.orEmpty(),
    languageCode = languageCode.orEmpty(),
    dni = dni.orEmpty(),
    vatId = vatId.orEmpty(),
    enabled = enabled ?: false,
)
