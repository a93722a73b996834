// Stand-in for a Facebook SDK (facebook-core) callback type that the feature switch implements; no member is called.
package callback

interface Callback
