package br.com.velrerix.models

/** The member's data that an update of the member sends. */
class UpdateBasicUserPersonRequest
