// Stand-in for the Facebook SDK's initialize callback (facebook-core, shrunk into app.provider):
// the install task here never completes with a result, so it is never called.
package app.provider

class CallbackLambda(val target: Any, val kind: Int)
