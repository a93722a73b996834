// Stand-in for com.valentinilk.shimmer (compose-shimmer): the shimmer effect draws nothing here.
package com.valentinilk.shimmer

import androidx.compose.ui.Modifier

fun Modifier.shimmer(): Modifier = this
