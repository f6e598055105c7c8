package app.customcollection

/**
 * The slider's custom-collection use case. The slider's load reads a custom collection straight
 * from its preset (SliderDataLoadContinuation), so its view model holds this without calling it.
 */
class GetCustomCollectionCTASliderUseCase
