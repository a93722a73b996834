// Stand-in for androidx.lifecycle.viewmodel.CreationExtras: extras handed to a factory (none are read here).
package androidx.lifecycle.viewmodel

abstract class CreationExtras { object Empty : CreationExtras() }
