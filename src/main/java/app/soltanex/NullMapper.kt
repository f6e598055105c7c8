package app.soltanex

// Maps any item to a null content type
val NullMapper: (Any) -> Nothing? = { null }
