package comparator.ui.players

/** The players comparator's view model under the name its team and position loaders take. */
typealias ComparatorPlayersViewModel = ComparatorPagePlayersViewModel
