package data.local.profile

import app.repositories.ProfileRepository

 /**
  * Has no body; it only keeps the ProfileRepository given at construction.
  */
 class LocalProfileStore(private val dao: ProfileRepository)
