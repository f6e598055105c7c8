package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Theme

/** A section with its title above its content (the ticket detail's transfer and sale information). */
@Composable
fun TitledSection(modifier: Modifier = Modifier, title: String, content: @Composable () -> Unit) {
    Column(modifier = modifier.padding(horizontal = Theme.spacings.size80)) {
        Text(text = title, color = Theme.colors.text.heading, style = Theme.typography.titleMedium)
        content()
    }
}
