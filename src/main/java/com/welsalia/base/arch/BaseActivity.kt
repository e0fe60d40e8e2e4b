package com.welsalia.base.arch

import androidx.appcompat.app.AppCompatActivity

/** The base of the module's activities */
abstract class BaseActivity : AppCompatActivity()
