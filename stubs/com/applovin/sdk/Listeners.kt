// Stand-in for the AppLovin SDK's ad types and listeners (com.applovin:applovin-sdk).
package com.applovin.sdk

interface AppLovinAd

interface AppLovinAdLoadListener

interface AppLovinAdRewardListener

interface AppLovinPostbackListener
