package br.com.velrerix.models

/** A page of a list the backend returns: {"objects": [...]}. */
data class BaseListResponse<T>(val objects: List<T>? = null)
