// Stand-in for the SDK holder types that utils.Helpers (R8-outlined helpers) takes.
package holder

interface Holder

class ValueHolder(val value: Any?)
