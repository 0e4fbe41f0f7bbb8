package app.mainthread

import ga.j0_2
import ga.l1_2

sealed class MainDispatcherBase : l1_2(), j0_2
