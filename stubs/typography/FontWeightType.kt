// Stand-in for DivKit's font weight (renamed copy).
package typography

enum class FontWeightType { LIGHT, REGULAR, MEDIUM, BOLD }
