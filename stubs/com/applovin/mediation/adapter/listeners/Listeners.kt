// Stand-in for AppLovin MAX adapter listeners (com.applovin:applovin-sdk).
package com.applovin.mediation.adapter.listeners

interface MaxSignalCollectionListener
interface MaxAdViewAdapterListener
interface MaxNativeAdAdapterListener
