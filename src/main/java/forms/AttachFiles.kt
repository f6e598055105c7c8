/*
 * Renders a form question that lets the user attach PDF or image files and reports how many are
 * attached. AttachFiles reads and writes a SnapshotStateList shared by all questions, telling
 * entries apart by question id. Picked documents are turned into FormFile entries carrying a
 * display name and size. A change in the list's size re-reports the count through onDataEntered.
 * FileDrawer draws one attached file and hands it back to the caller when its button is tapped.
 */
package forms

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.documentfile.provider.DocumentFile
import app.carousel.state.Preset
import app.form.Configuration
import app.form.FormFile
import app.form.FormViolation
import app.form.Question
import forms2.FieldType
import forms2.FormViewModel
import validation.InputFormWrapper
import forms2.PredicateAdapter
import forms2.ViolationMatcher
import ui.form.LocalFormColors
import ui.form.formColors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun AttachFiles(
    inputValidationViewModel: FormViewModel,
    question: Question,
    inputFormWrapper: InputFormWrapper,
    onDataEntered: (
        id: Int,
        data: String,
        category: String?,
        fieldType: FieldType,
        config: Configuration?,
        required: Boolean,
        preset: Preset,
    ) -> Unit,
    files: SnapshotStateList<FormFile>,
    preset: Preset,
    violation: FormViolation?,
    showError: Boolean,
    resetKey: Boolean
) {

    // Recomputed on every composition; reading the snapshot list here makes any add or remove in
    // the shared list recompose this question.
    val questionFiles = files.filter { question.id == it.id }

    val context = LocalContext.current
    // Remembered so the same requester survives recomposition; it is attached to the outer Column
    // and used by the violation effect below.
    val focusRequester by remember { mutableStateOf(FocusRequester()) }

    // The callback gets a null Uri when the picker is dismissed, so nothing is added in that case.
    val pickFile = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        uri?.let {
            val contentResolver = context.contentResolver
            // The name and size come from DocumentFile first; querying the resolver is the
            // fallback.
            val documentFile = DocumentFile.fromSingleUri(context, it)

            // Get filename
            val fileName =
                documentFile?.name ?: run {
                    // A null projection returns every column; use closes the cursor even when no
                    // row exists, giving null.
                    contentResolver.query(it, null, null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                // getColumnIndex returns -1 when the provider lacks the column,
                                // which yields null instead of throwing.
                                if (index != -1) cursor.getString(index) else null
                            } else null
                        }
                }

            // Get file size
            val fileSize = documentFile?.length() ?: run {
                contentResolver.query(it, null, null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                            if (index != -1) cursor.getLong(index) else null
                        } else null
                    }
            }

            // Appending grows files.size, which restarts the LaunchedEffect below and reports the
            // new count.
            files.add(
                FormFile(
                    id = question.id,
                    uri = it,
                    name = fileName ?: "-",
                    size = fileSize
                )
            )
        }
    }

    // Runs on first composition and again whenever resetKey flips. It removes only this
    // question's files from the shared list, so files attached to other questions are kept.
    DisposableEffect(resetKey) {
        files.removeAll { it.id == question.id }
        // Nothing to clean up; the effect exists only for its keyed side effect.
        onDispose { }
    }

    // Keyed on the whole list's size, so adding a file to another question also re-sends this
    // question's count. The value sent is the count as text: with two files attached here it sends
    // "2", and it is keyed by question.position rather than id.
    LaunchedEffect(files.size) {
        onDataEntered(
            question.position,
            questionFiles.size.toString(),
            null,
            FieldType.FILE,
            question.configuration,
            question.required,
            preset
        )
    }

    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .focusRequester(focusRequester),
        verticalArrangement = Arrangement.Top
    ) {
        // Description
        if (!question.extraInfo.description.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .padding(top = spacings.medium),
                text = question.extraInfo.description!!,
                color = LocalFormColors.current.descriptionColor!!,
                fontSize = 14.sp,
                style = typography.description
            )
        }

        if (questionFiles.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(top = spacings.large, bottom = spacings.large),
                verticalArrangement = Arrangement.Top
            ) {
                // The lambda parameter shadows the loop variable, but both refer to the same
                // FormFile passed from FileDrawer.
                questionFiles.forEach { file ->
                    FileDrawer(
                        formFile = file,
                        onRemoveClick = { file ->
                            files.removeIf(
                                PredicateAdapter(ViolationMatcher(file))
                            )
                        },
                    )
                }
            }
        }

        // Hides the picker once the limit is reached: with maxFiles 3 and three files attached,
        // the button disappears until one is removed.
        if (questionFiles.size < question.configuration.maxFiles) {
            Text(
                modifier = Modifier
                    .padding(top = spacings.large)
                    .clickable {
                        // The MIME filter restricts the picker to PDFs and any image type.
                        pickFile.launch(arrayOf("application/pdf", "image/*"))
                    },
                text = question.extraInfo.buttonText,
                color = LocalFormColors.current.inputAttachFileButtonTextColor!!,
                fontSize = 14.sp,
                style = typography.buttonText
            )
        }
    }

    inputFormWrapper.errorId?.let { errorId ->
        if (errorId != -1 && showError) {
            ShowBelowError(text = stringResource(errorId))
        }
    }

    violation?.let { violation ->
        LaunchedEffect(violation.hash) {
            focusRequester.requestFocus()
        }

        ShowBelowError(text = violation.message)
    }
}

/**
 * Shows one attached file as a bordered, rounded row with its name and a close button; it only
 * reports the tap and does not change any list itself.
 */
@Composable
fun FileDrawer(
    formFile: FormFile,
    onRemoveClick: (FormFile) -> Unit,
) {

    Column(
        modifier = backgroundColor(
            formColors.fileBackgroundColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacings.tiny)
                .clip(RoundedCornerShape(objectStyle.shapes.cornerRadius()))
        )
            .border(
                width = 1.dp,
                color = formColors.fileBorderColor!!,
                shape = RoundedCornerShape(objectStyle.shapes.cornerRadius())
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Kept to one ellipsized line, with weight 0.8 leaving the rest of the row for the
            // icon button.
            Text(
                text = formFile.name,
                modifier = Modifier
                    .padding(start = spacings.small)
                    .fillMaxHeight()
                    .weight(0.8f),
                color = formColors.fileTextColor!!,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = typography.fileName
            )

            IconButton(
                onClick = {
                    onRemoveClick(formFile)
                },
                content = AttachFilesSingletons.closeIconContent
            )
        }
    }
}
