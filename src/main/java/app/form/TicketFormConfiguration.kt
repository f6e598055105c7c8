package app.form

/** A question's configuration as the ticket detail's transfer form builds it: the preview sample, without multiline. */
object TicketFormConfiguration {
    fun withoutMultiline(configuration: Configuration) = configuration.withoutMultiline()

    object Previews {
        fun sample() = Configuration.Previews.sample()
    }
}
