package ui.main

/** A tab of a tab row: its title. */
class TabItem(val titleRes: Int)
