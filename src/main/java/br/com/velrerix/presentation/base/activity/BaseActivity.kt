package br.com.velrerix.presentation.base.activity

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's screens that bind their own layout (see `delegate.viewBinding`). */
abstract class BaseActivity : AppCompatActivity()
