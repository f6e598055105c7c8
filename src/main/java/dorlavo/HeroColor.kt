package dorlavo

import androidx.compose.runtime.Composable

val dorlaVo: DorlaVo
    /**
     * Nearest provided DorlaVo; with no provider, every field is null.
     */
    @Composable
    get() = LocalDorlaVo.current
