// Stand-in for AppLovin MAX ad internals (com.applovin:applovin-sdk): the ad load callback type.
package com.applovin.impl.mediation.ads

class a private constructor() {
    class a_2 private constructor()
}
