/*
 * Pairs a source with a target entity and its id, plus extra metadata, and Samples builds one
 * fixed instance.
 */
package app.carousel.state

data class MetadataCollection(
    val id: String,
    val source: String,
    val target: String,
    val targetEntity: String,
    val targetEntityId: String,
    val extra: ExtraMetadata,
) {

    object Samples {
        /**
         * Builds a new instance on every call from fixed literals, with ExtraMetadata given a
         * single positional argument.
         */
        fun sample(): MetadataCollection {
            return MetadataCollection(
                id = "1",
                source = "source",
                target = "target",
                targetEntity = "targetEntity",
                targetEntityId = "3",
                extra = ExtraMetadata("gender")
            )

        }

    }
}
