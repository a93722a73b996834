package com.renleria.framework

import androidx.activity.ComponentActivity

/** The program's activity base: a ComponentActivity that its screens extend. */
open class ActivityBase : ComponentActivity()
