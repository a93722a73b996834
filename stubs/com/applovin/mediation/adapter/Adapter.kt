// Stand-in for AppLovin MAX's adapter interface (com.applovin:applovin-sdk).
package com.applovin.mediation.adapter

interface MaxAdapter {
    interface OnCompletionListener
}
