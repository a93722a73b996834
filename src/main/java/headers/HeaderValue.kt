package headers

public data class HeaderValue(
    public val value: String,
    public val params: List<HeaderParam>
) {
    /**
     * Only the first parameter named exactly "q" is read, and the name match is case-sensitive.
     */
    init {
        // The "q" parameter is parsed here; the result is not kept.
        params.firstOrNull { it.name == "q" }?.value?.IlLL11iiiIlLL()
    }
}
