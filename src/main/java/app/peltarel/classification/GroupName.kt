package app.peltarel.classification

import app.team.Group

/** The group's name as the classification tab reads it. */
val Group.groupName: String get() = name
