package app.dialog

/** An entry of a dialog list; key identifies it in the list. */
class DialogItem(@JvmField val key: Any)
