// Stand-in for androidx.window.extensions.embedding.SplitInfo.
package androidx.window.extensions.embedding

class SplitInfo
