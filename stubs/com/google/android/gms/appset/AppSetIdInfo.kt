// Stand-in for Play services App Set ID (com.google.android.gms:play-services-appset).
package com.google.android.gms.appset

class AppSetIdInfo private constructor(val id: String, val scope: Int)
