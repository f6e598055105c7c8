package app.news.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.error.ui.ErrorView
import com.weldaria.maker.common.R

@Composable
fun PreviewNewsErrorView(
    title: String,
    text: String,
) {
    // No retry handler or loading state is passed; text is only the button label.
    ErrorView(
        message = title,
        buttonText = text,
        painter = painterResource(R.drawable.preview_error),
        progressBarRetryButtonLoading = null,
        onClickRetry = null
    )
}
