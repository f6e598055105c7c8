package app.theme

/**
 * Base class for complete color palettes.
 */
abstract class ColorPalette
