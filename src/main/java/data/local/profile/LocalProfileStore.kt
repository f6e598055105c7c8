package data.local.profile

import app.repositories.ProfileRepository

 /**
  * Keeps the ProfileRepository given at construction; the member area writes its local tickets
  * through it.
  */
 class LocalProfileStore(private val dao: ProfileRepository) {
     val repository: ProfileRepository get() = dao
 }
