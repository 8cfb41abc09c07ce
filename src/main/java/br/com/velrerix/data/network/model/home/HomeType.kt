package br.com.velrerix.data.network.model.home

/** The home layouts the backend serves; the lowercased name is the path segment. */
enum class HomeType { STARTER, PRO }
