/*
 * Fetches the target through the repository, passing a fixed second argument of 1.
 */
package app.jigsaw.coroutine

internal suspend fun repositoryCall(repository: DetailHolder, target: Target): Any = repository.fetch(target, 1)
