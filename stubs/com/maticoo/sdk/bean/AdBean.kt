// Stand-in for Maticoo's ad description type (com.maticoo:sdk).
package com.maticoo.sdk.bean

class AdBean
