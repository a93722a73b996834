// Stand-in for a Facebook SDK (facebook-core) listener type that the feature switch implements; no member is called.
package listener

interface Listener
