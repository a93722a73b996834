package app.collection.grid

/** Composable bodies in compiled form: (scope, composer, changed flags). */
object ContentLambda {
    interface Function3<in P1, in P2, in P3, out R> : (P1, P2, P3) -> R
}
