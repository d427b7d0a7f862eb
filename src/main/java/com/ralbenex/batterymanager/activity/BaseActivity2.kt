package com.ralbenex.batterymanager.activity

import base.HostActivity

/** Base of the pet record screens that host their edit pages as fragments. */
open class BaseActivity2 : HostActivity()
