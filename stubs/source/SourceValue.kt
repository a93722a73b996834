// Stand-in for the SDK value type that utils.Helpers (R8-outlined helpers) takes.
package source

interface SourceValue
