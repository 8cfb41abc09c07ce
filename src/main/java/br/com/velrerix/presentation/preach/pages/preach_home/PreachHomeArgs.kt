package br.com.velrerix.presentation.preach.pages.preach_home

import common.RetryClickListener

/** What the preach home's ViewModel hands a retry to: the screen, which loads its sections again. */
interface PreachHomeArgs : RetryClickListener
