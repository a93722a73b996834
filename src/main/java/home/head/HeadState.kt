package home.head

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import home.banner.HeadState

/** The library header's state, starting on the first category with the header shown. */
@Composable
fun rememberHeadState() = remember { HeadState(mutableIntStateOf(0), 0) }
