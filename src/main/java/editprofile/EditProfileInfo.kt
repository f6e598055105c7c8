/*
 * Builds the edit-profile screen in Compose. The screen has an optional avatar picker, name and
 * surname fields, a country dropdown, a read-only email field and save/cancel buttons. Field edits
 * flow into InputValidationViewModel, and EditProfileInfo collects its name, surname, country and
 * validity flows and hands them to the save button. Saving calls ProfileViewModel.patchFanMe; if
 * that succeeds and an image was picked, the avatar is posted next, and the shown profile is
 * rebuilt and the inputs reseeded after the last successful step. A failure of either request
 * shows an offline error view or a generic snackbar.
 */
package editprofile

import app.either.Either
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.weldaria.maker.common.R
import app.ui.components.GenericButton
import app.ui.components.ImageProfileDrawer
import cache.cachedProfileBitmap
import app.navigation4.toHexString
import androidx.compose.runtime.State
import app.repositories.UiError
import profile.ProfileViewModel
import app.model.CountriesInfo
import app.model.FanUser
import app.model.LocalProfileData
import validation.InputFormWrapper
import validation.InputValidationViewModel
import app.error.ui.ErrorView
import app.snackbar.ShowSnackbarMessage
import ui.theme.AppTheme
import theme.colors.profile.MakerImageProfileItemColor
import theme.colors.profile.ProfileItemType
import app.ui.utils.pickReadableTextColor
import app.ui.utils.IconUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps GenericButton with a caller-chosen container color and fixed padding of 24dp horizontally
 * and 17dp vertically; the label uses the button10 style in the given text color.
 */
@Composable
fun ButtonDrawer(
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier,
    buttonText: String,
    buttonTextColor: Color
) {
    GenericButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor
        ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 17.dp)
    ) {
        Text(
            text = buttonText,
            color = buttonTextColor,
            style = AppTheme.typography.button10
        )
    }
}

/**
 * Shows the save and cancel row when either isVisible or isImageSelected is true, so picking a new
 * image reveals the buttons even while isVisible is false; with both false nothing is emitted.
 */
@Composable
fun ButtonsEditProfile(
    isVisible: Boolean,
    nameState: String,
    surnameState: String,
    countryState: String,
    onCancel: () -> Unit,
    profileViewModel: ProfileViewModel,
    areInputsValid: Boolean,
    language: String,
    isImageSelected: Boolean
) {
    if (isVisible || isImageSelected) {
        Row(
            modifier = Modifier
                .background(AppTheme.colors.background.main)
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Save forwards the current values to patchFanMe in the order country, name, surname,
            // validity flag, language; the outcome comes back through ProfileViewModel state that
            // EditProfileInfo observes, not through this callback.
            ButtonDrawer(
                onClick = {
                    profileViewModel.patchFanMe(
                        countryState,
                        nameState,
                        surnameState,
                        areInputsValid,
                        language
                    )
                },
                backgroundColor = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .padding(start = 0.dp),
                buttonText = stringResource(R.string.save_changes),
                buttonTextColor = pickReadableTextColor(
                    AppTheme.colors.text.strong,
                    "TEXT_STRONG",
                    MaterialTheme.colorScheme.primary.toHexString()
                ),
            )
            // Cancel only invokes onCancel; it does not reset any entered values.
            ButtonDrawer(
                onClick = { onCancel() },
                backgroundColor = AppTheme.colors.background.main,
                modifier = Modifier
                    .padding(start = 8.dp),
                buttonText = stringResource(R.string.cancel),
                buttonTextColor = AppTheme.colors.link.main,
            )
        }
    }
}
/**
 * Read-only dropdown of countries. Before any pick, the field shows the name whose id matches
 * selectedValue ignoring case, or selectedValue itself when no id matches. For example,
 * selectedValue "ES" with a country of id "es" named "Spain" shows "Spain", while "XX" with no
 * match shows "XX". After a pick, the field shows the picked name and reports the choice through
 * onOptionSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSelectorCountry(
    countries: CountriesInfo,
    selectedValue: String,
    onOptionSelected: (String, String) -> Unit,
)
{
    // Holds the user's pick as id to name; each click clears it before inserting, so it has at
    // most one entry. Because it is remembered without a key, a later change of selectedValue does
    // not replace a pick already made.
    val options = remember { mutableStateMapOf<String, String>() }
    var isExpanded by remember { mutableStateOf(false) }
    // onExpandedChange toggles the flag instead of using the value passed in, so tapping the
    // anchor opens a closed menu and closes an open one.
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { isExpanded = !isExpanded },
        modifier = Modifier
            .padding(bottom = 24.dp)
    ) {
        var label = ""
        if (options.isEmpty()) {
            // Nothing picked yet: show the name of the fan's country, matched by id
            var match = ""
            // Walks the whole list without stopping, so if several ids match, the last one's name
            // is used.
            for (country in countries.countries) {
                if (country.id.lowercase() == selectedValue.lowercase()) {
                    match = country.name
                }
            }
            label = if (match.isEmpty()) selectedValue else match
        } else {
            // After any pick the map has exactly one entry, so last() is the picked name.
            label = options.values.last()
        }
        OutlinedTextField(
            value = label,
            onValueChange = {},
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded) },
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onBackground,
                unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                focusedBorderColor = AppTheme.colors.brand.main,
                unfocusedBorderColor = AppTheme.colors.border.main,
            ),
            shape = RoundedCornerShape(AppTheme.design.radius.small),
            textStyle = AppTheme.typography.formInput,
            modifier = Modifier
                .height(52.dp)
                .menuAnchor()
                .fillMaxWidth(),
        )
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false }
        ) {
            // Every country becomes an item; a click passes the original selectedValue together
            // with the new id, then closes the menu.
            countries.countries.forEach { country ->
                DropdownMenuItem(
                    text = { Text(country.name) },
                    onClick = {
                        options.clear()
                        options[country.id] = country.name
                        onOptionSelected(selectedValue, country.id)
                        isExpanded = false
                    }
                )
            }
        }
    }
}

/**
 * Text field seeded from text, with error styling driven by inputWrapper.errorId, where both null
 * and -1 mean no error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTextField(
    text: String,
    enabled: Boolean = true,
    inputWrapper: InputFormWrapper,
    onValueChanged: (String, String) -> Unit,
) {
    // Remembered without a key, so the field keeps its own edits and does not follow later changes
    // to text after the first composition.
    val texttt = remember { mutableStateOf(TextFieldValue(text = text)) }
    val textPlaceHolder = remember { VisualTransformation.None }

    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
    ) {
        // Reports the change before storing it locally. The first argument is the text parameter,
        // not the previous edit: while the caller keeps passing "Ana", typing "Anab" then "Anabe"
        // reports ("Ana","Anab") then ("Ana","Anabe").
        OutlinedTextField(value = texttt.value,
            onValueChange = { newValue ->
                onValueChanged(text, newValue.text)
                texttt.value = newValue
                           },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = enabled,
            isError = inputWrapper.errorId != null && inputWrapper.errorId != -1,
            visualTransformation = textPlaceHolder,
            textStyle = AppTheme.typography.formInput,
            shape = RoundedCornerShape(AppTheme.design.radius.small),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onBackground,
                unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                disabledTextColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                errorTextColor = AppTheme.colors.error.main,
                focusedContainerColor = if (enabled) AppTheme.colors.field.enabled else AppTheme.colors.field.disabled,
                unfocusedContainerColor = if (enabled) AppTheme.colors.field.enabled else AppTheme.colors.field.disabled,
                disabledContainerColor = AppTheme.colors.field.disabled,
                focusedBorderColor = AppTheme.colors.brand.main,
                unfocusedBorderColor = AppTheme.colors.border.main,
                disabledBorderColor = AppTheme.colors.border.main.copy(alpha = 0.4f),
                errorBorderColor = AppTheme.colors.error.main,
            ))
        // The message appears under the same condition that turns isError on, so the red border
        // and the message stay in step.
        inputWrapper.errorId?.let {
            if (it != -1) {
                ShowBelowError(stringResource(it))
            }
        }
    }

}

@Composable
fun EditImage(
    inputName: String,
    inputSurname:String,
    onImageChanged:(Bitmap)->Unit
) {
    // Variable de estado para guardar la imagen seleccionada
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    // Holds the last bitmap that decoded successfully; it is not cleared when a later pick is
    // cancelled or fails.
    val imageBitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Launcher para abrir la galería
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        imageUri.value = uri
    }
    // Color chosen against the brand color, which is passed as a hex string; it is used for the
    // generated profile item and, at 25% alpha, for the ring around a picked image.
    val foreColor = pickReadableTextColor(
        AppTheme.colors.brand.content,
        "TEXT_STRONG",
        AppTheme.colors.brand.main.toHexString()
    )

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Mostrar la imagen si está disponible, de lo contrario, mostrar el placeholder
        Box(contentAlignment = Alignment.Center) {
            // A cancelled pick sets imageUri to null, so no decode runs and any earlier bitmap
            // stays shown.
            imageUri.value?.let { uri ->
                // Crear un ImageDecoder.Source a partir de la Uri
                // Decoded off the main thread; a file that can't be read or decoded keeps the
                // previous image.
                LaunchedEffect(uri) {
                    val source = ImageDecoder.createSource(context.contentResolver, uri)
                    val bitmap = try {
                        // decodeBitmap does blocking I/O, so it runs on Dispatchers.IO. The effect
                        // is keyed on uri, so picking a new image cancels a decode still running
                        // for the old one and starts a fresh one.
                        withContext(Dispatchers.IO) { ImageDecoder.decodeBitmap(source) }
                    } catch (e: IOException) {
                        // Only IOException is caught here; the effect ends without calling
                        // onImageChanged or changing what is shown.
                        return@LaunchedEffect
                    }
                    // The parent is told before the local state changes; EditProfileInfo uses it
                    // to store the bitmap and reveal the buttons.
                    onImageChanged(bitmap)
                    imageBitmap.value = bitmap
                }
            }

            // Si la imagen no está disponible, mostrar el placeholder
            imageBitmap.value?.let { bitmap ->
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .background(foreColor.copy(alpha = 0.25f), shape = CircleShape)
                        .padding(1.dp) // Este padding es para dejar espacio para el borde
                        .background(AppTheme.colors.brand.main, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Sits inside a 72dp circle whose translucent fill shows only as a 1dp ring,
                    // because the padding insets the brand-colored fill by 1dp. Crop scaling fills
                    // the circle without distortion and cuts off what overflows.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
            } ?: MakerImageProfileItemColor(
                AppTheme.colorsOverrides,
                ProfileItemType.EDITSCREEN,
            ){
                // Shown while no bitmap has decoded yet, with its text at 48sp.
                ImageProfileDrawer(inputName,48.sp,inputSurname,foreColor)
            }
        }

        // Botón para cambiar la imagen
        ButtonDrawer(
            onClick = {
                launcher.launch("image/*")
            },
            backgroundColor = MaterialTheme.colorScheme.background,
            modifier = Modifier
                .padding(top = 8.dp),
            buttonText = stringResource(R.string.change_image),
            buttonTextColor = AppTheme.colors.link.main,
        )
    }
}
/**
 * Lays out the labeled form fields from fanData. Name and surname prefer the non-empty values in
 * LocalProfileData over fanData. The country selector appears only when the country list is
 * non-empty, and the email field only when an email is present.
 */
@Composable
fun EditInfo(
    countries: CountriesInfo,
    fanData: FanUser,
    nameError: InputFormWrapper,
    surnameError: InputFormWrapper,
    viewModel: InputValidationViewModel
) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background.main)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {

            TextLabel(stringResource(R.string.first_name))
            // A LocalProfileData first name of "" falls back to fanData.name, while "Ana" is shown
            // even if fanData.name differs.
            var name = if (LocalProfileData.current.firstName.isNotEmpty()) LocalProfileData.current.firstName else fanData.name
            // Edits go to onNameEntered with the seed text and the new text; the error state comes
            // from nameError, the collected name flow.
            CustomTextField(name, inputWrapper = nameError, onValueChanged = viewModel::onNameEntered)

            TextLabel(stringResource(R.string.surname))
            var surname = if (LocalProfileData.current.surname.isNotEmpty()) LocalProfileData.current.surname else fanData.surname
            CustomTextField(surname, inputWrapper = surnameError, onValueChanged = viewModel::onSurnameEntered)
            if(countries.countries.isNotEmpty()) {
                TextLabel(stringResource(R.string.country))
                // fanData.country is matched against country ids to label the field; picks go to
                // onCountryEntered.
                CustomSelectorCountry(countries,fanData.country,viewModel::onCountryEntered)
            }
            if(fanData.email.isNotEmpty()) {
                TextLabel(stringResource(R.string.email_address))
                // Disabled, so onEmailEntered is wired but the user cannot type into the field;
                // the new InputFormWrapper is not tied to the view model's validation state.
                CustomTextField(fanData.email, false, InputFormWrapper(), viewModel::onEmailEntered)
            }
        }
    }


/**
 * Screen entry point. It seeds the validation view model with fanUser's name, surname and country,
 * renders the form, and reacts to ProfileViewModel's patch and avatar states. A successful patch
 * starts the avatar upload when an image was picked, and otherwise refreshes the shown profile. A
 * successful avatar upload refreshes the profile and caches the bitmap. The image picker is shown
 * only when isPhysical is true.
 */
@Composable
fun EditProfileInfo(
    fanUser: FanUser,
    onBack: () -> Unit,
    countries: CountriesInfo,
    profileViewModel: ProfileViewModel,
    viewModel: InputValidationViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    isPhysical:Boolean

) {
    val nameState = viewModel.nameState
    val surnameState = viewModel.surnameState
    val countryState = viewModel.countryState
    val areInputsValid = viewModel.areInputsValid
    // Each flow carries an InputFormWrapper; its value feeds the save call and the whole wrapper
    // drives the field's error display.
    val collectedName by nameState.collectAsStateWithLifecycle()
    val collectedSurname by surnameState.collectAsStateWithLifecycle()
    val collectedCountry  by countryState.collectAsStateWithLifecycle()
    val collectedValidationState by areInputsValid.collectAsStateWithLifecycle()
    // Set when an image is decoded and cleared after the avatar upload succeeds; while true, the
    // save and cancel row stays visible.
    val isLoginDialogShown = remember { mutableStateOf(false) }
    // Used after a successful save; clearFocus(true) drops focus from the text fields.
    val keyboardController = LocalFocusManager.current
    // The profile given to the form. It starts as fanUser and is replaced with the rebuilt profile
    // after each successful save.
    val stateFanUser = remember {mutableStateOf(fanUser)}
    // Bitmap from the last successful decode; whether it is set decides if a successful patch
    // moves on to the avatar upload.
    val selectedBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on Unit, so the seeding runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.saveInputs(fanUser.name,fanUser.surname,fanUser.country)
    }
    // Handle patch fanme
    when (val patchFanMeState = profileViewModel.patchFanMeState.value.patchMeFan) {
        is Either.Right -> {
            // Only a non-null success value triggers the follow-up. The effect is keyed on Unit
            // inside this branch, so it runs when the branch first composes and not again while
            // the state stays Right.
            patchFanMeState.value?.let {
                LaunchedEffect(Unit) {
                    // With an image picked, the profile refresh waits for the avatar result
                    // handled further down.
                    selectedBitmap.value?.let { bitmap ->
                        profileViewModel.postFanMeAvatar(bitmap)
                    } ?: run {
                        keyboardController.clearFocus(true)
                        // Takes the last patch data with name, surname and country replaced by the
                        // collected values; if patchData is null, a FanUser made of fixed literal
                        // field values is used.
                        val profileData = profileViewModel.patchData?.copy(name = collectedName.value, surname = collectedSurname.value,
                            country = collectedCountry.value) ?: FanUser("uuid","email","gender",
                            "name","surname","lastname","birthdate","phone","address","zip",
                            "city","province","provinceCode","country","registrationDate",
                            "",true,listOf("a"),"userType",
                            "prospectId","es-es"
                        )
                        stateFanUser.value = profileData
                        // Passes the saved values to saveInputs, as on entry, so the view model's
                        // flows start again from what was just saved.
                        viewModel.saveInputs(stateFanUser.value.name,stateFanUser.value.surname,stateFanUser.value.country)
                    }
                }
            }
        }
        is Either.Left -> {
            // Offline errors get ErrorView, whose retry clears the stored credentials; any other
            // error only shows the generic unknown-error snackbar.
            when (val state = patchFanMeState.leftValue) {
                is UiError.OfflineError -> {
                    ErrorView(
                        error = state,
                        state = snackbarHostState,
                        onRetry = { profileViewModel.clearCredentials() }
                    )
                }
                else -> {
                    ShowSnackbarMessage(
                        snackbarHostState = snackbarHostState,
                        message = stringResource(R.string.error_unknown_text),
                    )
                }

            }
        }
    }

    // Handle post fanme avatar
    when (val patchFanMeAvatarState = profileViewModel.postFanMeAvatarState.value.postFanMeAvatar) {
        is Either.Right -> {
            // Runs only on a non-null success value, once per entry into this branch, like the
            // patch handler above.
            patchFanMeAvatarState.value?.let {
                LaunchedEffect(Unit) {
                    keyboardController.clearFocus(true)
                    val profileData = profileViewModel.patchData?.copy(  name= collectedName.value, surname= collectedSurname.value,
                        country= collectedCountry.value                ) ?: FanUser("uuid","email","gender",
                        "name","surname","lastname","birthdate","phone","address","zip",
                        "city","province","provinceCode","country","registrationDate",
                        "",true,listOf("a"),"userType",
                        "prospectId","es-es"
                    )
                    stateFanUser.value = profileData
                    viewModel.saveInputs(stateFanUser.value.name,stateFanUser.value.surname,stateFanUser.value.country)
                    // Hides the button row again unless the validity flag keeps it shown.
                    isLoginDialogShown.value = false
                    cachedProfileBitmap = selectedBitmap.value!!
                }
            }
        }
        is Either.Left -> {
            // Handled the same way as a failed patch: ErrorView for offline errors, the generic
            // snackbar otherwise.
            when (val state = patchFanMeAvatarState.leftValue) {
                is UiError.OfflineError -> {
                    ErrorView(
                        error = state,
                        state = snackbarHostState,
                        onRetry = { profileViewModel.clearCredentials() }
                    )
                }
                else -> {
                    ShowSnackbarMessage(
                        snackbarHostState = snackbarHostState,
                        message = stringResource(R.string.error_unknown_text),
                    )
                }

            }
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {

        if(isPhysical) {
            // Passes the first character of fanUser.name as a string, or "" for an empty name, so
            // "Ana" becomes "A". A decoded image stores the bitmap and sets isLoginDialogShown,
            // which makes the buttons visible.
            EditImage(
                inputName = fanUser.name.getOrNull(0)?.toString()
                    ?: "" ,
                inputSurname = profileViewModel.patchData?.avatar ?: "",
                onImageChanged = {
                    selectedBitmap.value = it
                    isLoginDialogShown.value = true
                })
        }
        // Given stateFanUser rather than fanUser, so the form is built from the last saved
        // profile.
        EditInfo(
            countries = countries,
            fanData = stateFanUser.value,
            nameError = collectedName,
            surnameError = collectedSurname,
            viewModel = viewModel
        )
        Spacer(modifier = Modifier.padding(top = 6.dp))
        // Arguments are positional and follow ButtonsEditProfile's parameter order; the last one,
        // isLoginDialogShown, keeps the row visible while a picked image is waiting to be saved.
        ButtonsEditProfile(
            collectedValidationState,
            collectedName.value,
            collectedSurname.value,
            collectedCountry.value,
            onBack,
            profileViewModel,
            fanUser.noSendDataToThirds,
            fanUser.language,
            isLoginDialogShown.value
        )

    }
}
/**
 * Error line under a field: a warning icon from the current icon set followed by the message, both
 * in the error color.
 */
@Composable
fun ShowBelowError(error: String){
    Row(
        modifier = Modifier
            .padding(top = AppTheme.spacings.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The icon resource is looked up by name for AppTheme.design.iconSet.
        Icon(
            painter = painterResource(id = IconUtils.getIconResourceId("warning_circle", AppTheme.design.iconSet)),
            contentDescription = "error",
            tint = AppTheme.colors.error.main,

            )
        Text(
            text = error,
            modifier = Modifier.padding(start = 8.dp),
            color = AppTheme.colors.error.main,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
/**
 * Field caption with 12dp of space below it, in the onSurface color and the label style.
 */
@Composable
fun TextLabel(text:String){
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 12.dp),
        color =  MaterialTheme.colorScheme.onSurface,
        style = AppTheme.typography.label,
    )
}
