package content

/** Content of a Box in compiled form: the BoxScope, the Composer and the changed flags. */
interface BoxContent {
    operator fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any
}
