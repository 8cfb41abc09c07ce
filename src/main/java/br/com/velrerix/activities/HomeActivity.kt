package br.com.velrerix.activities

import androidx.appcompat.app.AppCompatActivity

class HomeActivity : AppCompatActivity()
