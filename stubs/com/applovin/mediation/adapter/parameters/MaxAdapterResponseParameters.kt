// Stand-in for AppLovin MAX adapter parameters (com.applovin:applovin-sdk).
package com.applovin.mediation.adapter.parameters

interface MaxAdapterResponseParameters
