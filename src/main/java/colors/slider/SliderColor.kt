package colors.slider

import androidx.compose.runtime.Composable

object SliderColor{

    /**
     * Reads the nearest provided ModuleStyleSlider, so it can only be called during composition.
     */
    val sliderColors: ModuleStyleSlider
        @Composable
        get() = LocalSliderColors.current

    @Composable
    @JvmName("sliderColorsCall")
    fun getSliderColors(): ModuleStyleSlider = LocalSliderColors.current
}

/** The slider colours of the nearest MakerSliderColor, as a call and as a value. */
@Composable
@JvmName("sliderColorsCall")
fun getSliderColors(): ModuleStyleSlider = LocalSliderColors.current

val sliderColors: ModuleStyleSlider
    @Composable
    get() = LocalSliderColors.current
