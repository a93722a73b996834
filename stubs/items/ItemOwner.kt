// Stand-in for the SDK list owner that utils.Helpers (R8-outlined helpers) takes.
package items

interface ItemOwner
