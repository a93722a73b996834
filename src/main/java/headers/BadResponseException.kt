package headers

import response.Response

/**
 * Exception whose message describes a bad [Response] together with its cached text.
 */
public open class BadResponseException : IllegalStateException {
    /**
     * The text is wrapped in quotes so that empty or whitespace-only text stays visible in the
     * message.
     */
    public constructor(response: Response, cachedResponseText: String)
        : super("Bad response: $response. Text: \"$cachedResponseText\"")

    public constructor(message: String) : super(message)

    public constructor(message: String, cause: Throwable) : super(message, cause)
}
