package comparator.ui

/** The comparator page's view model under the name its screen and actions take. */
typealias ComparatorPageViewModel = ComparatorScreenState
