package app.stability3

// Empty class without members.
class StabilityMarker
