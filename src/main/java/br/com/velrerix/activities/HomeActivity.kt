package br.com.velrerix.activities

import br.com.velrerix.presentation.home.pro.HomeProActivity

/** The screen a logged-in member lands on (from the splash and the login): the home hub. */
class HomeActivity : HomeProActivity()
