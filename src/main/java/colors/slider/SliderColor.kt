package colors.slider

import androidx.compose.runtime.Composable

object SliderColor{

    /**
     * Reads the nearest provided ModuleStyleSlider, so it can only be called during composition.
     */
    val sliderColors: ModuleStyleSlider
        @Composable
        get() = LocalSliderColors.current
}
