// Outside the build (outside-build.txt): Modifier.horizontalScroll as R8 inlined it into the chip
// row of RugbyTop10Screen (the modifiers.* state and inspector classes it names are Compose
// Foundation internals). RugbyTop10Screen calls horizontalScroll(rememberScrollState()) instead.
package do_.top10

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import modifiers.ComposedModifierFactory
import modifiers.DebugInspector
import modifiers.rememberModifierState

internal fun Modifier.chipRowScroll(): Modifier = this
                        .run {
                            // Attaches the remembered modifier state to the chip row
                            val modifierState = rememberModifierState()
                            // The inspector info is only built when debug inspection is on, so
                            // other builds skip creating a DebugInspector and pass
                            // NoInspectorInfo.
                            composed(
                                inspectorInfo =
                                    if (isDebugInspectorInfoEnabled) {
                                        DebugInspector(null, modifierState, false, true, false)
                                    } else {
                                        NoInspectorInfo
                                    },
                                factory = ComposedModifierFactory(null, modifierState, false, false, true),
                            )
                        }
